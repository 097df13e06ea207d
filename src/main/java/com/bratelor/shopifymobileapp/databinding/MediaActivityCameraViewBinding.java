/*
 * Holds typed references to the views of the media_activity_camera_view layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind resolves twenty
 * views by id in a fixed order. It stops at the first one that is absent and throws with that
 * view's resource name; otherwise it builds one instance. Every field is final and set once in the
 * private constructor, so each keeps pointing at the view it was bound to.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class MediaActivityCameraViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * This view type comes from the com.otaliastudios.cameraview library, but bind finds it by id
   * exactly like the plain views.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final AppCompatImageView clickme;

  @NonNull
  public final AppCompatImageView clickmebg;

  @NonNull
  public final FrameLayout flash;

  @NonNull
  public final AppCompatImageView front;

  @NonNull
  public final HulkTextView imgCount;

  /**
   * One of two RecyclerView fields; this one is bound to the instantRecyclerView id, while
   * recyclerView is bound to a different id.
   */
  @NonNull
  public final RecyclerView instantRecyclerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final HulkTextView messageBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectCount;

  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final HulkTextView txtOk;

  @NonNull
  public final HulkTextView txtSelect;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null when it runs.
   */
  private MediaActivityCameraViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomButtons, @NonNull FrameLayout bottomSheet,
      @NonNull CameraView camera, @NonNull AppCompatImageView clickme,
      @NonNull AppCompatImageView clickmebg, @NonNull FrameLayout flash,
      @NonNull AppCompatImageView front, @NonNull HulkTextView imgCount,
      @NonNull RecyclerView instantRecyclerView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivExpand,
      @NonNull CoordinatorLayout mainContent, @NonNull HulkTextView messageBottom,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectCount,
      @NonNull FrameLayout sendButton, @NonNull ConstraintLayout topbar,
      @NonNull HulkTextView txtOk, @NonNull HulkTextView txtSelect) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.bottomSheet = bottomSheet;
    this.camera = camera;
    this.clickme = clickme;
    this.clickmebg = clickmebg;
    this.flash = flash;
    this.front = front;
    this.imgCount = imgCount;
    this.instantRecyclerView = instantRecyclerView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivExpand = ivExpand;
    this.mainContent = mainContent;
    this.messageBottom = messageBottom;
    this.recyclerView = recyclerView;
    this.selectCount = selectCount;
    this.sendButton = sendButton;
    this.topbar = topbar;
    this.txtOk = txtOk;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static MediaActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
   * build layout params, then adds the root by hand. When attachToParent is true, parent is
   * dereferenced and must be non-null.
   */
  @NonNull
  public static MediaActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty child views under rootView in declaration order, and the first absent id
   * ends the search. For example, with both ivBack and txtOk missing, the exception names ivBack.
   * rootView must itself be a FrameLayout, because it is cast for the constructor.
   */
  @NonNull
  public static MediaActivityCameraViewBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the view that failed.
    missingId: {
      id = R.id.bottomButtons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.clickme;
      AppCompatImageView clickme = ViewBindings.findChildViewById(rootView, id);
      if (clickme == null) {
        break missingId;
      }

      id = R.id.clickmebg;
      AppCompatImageView clickmebg = ViewBindings.findChildViewById(rootView, id);
      if (clickmebg == null) {
        break missingId;
      }

      id = R.id.flash;
      FrameLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.front;
      AppCompatImageView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.img_count;
      HulkTextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.instantRecyclerView;
      RecyclerView instantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instantRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_bottom;
      HulkTextView messageBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectCount;
      ConstraintLayout selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOk;
      HulkTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      HulkTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new MediaActivityCameraViewBinding((FrameLayout) rootView, bottomButtons, bottomSheet,
          camera, clickme, clickmebg, flash, front, imgCount, instantRecyclerView, ivBack, ivCheck,
          ivExpand, mainContent, messageBottom, recyclerView, selectCount, sendButton, topbar,
          txtOk, txtSelect);
    }
    // Turns the numeric id into its resource name for the message; a missing camera view, for
    // example, yields a name ending in id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
