/*
 * Binds the media_adapter_initial layout: a ConstraintLayout root with three required
 * AppCompatImageView children, ivImage, ivPlay and uncheck. inflate builds the layout and
 * delegates to bind, which resolves the three ids in that order. bind either returns an instance
 * holding them or throws with the first missing id's resource name. MediaAdapterMediaBinding has
 * the same three fields and lookup order, but that class expects a FrameLayout root.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class MediaAdapterInitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView uncheck;

  private MediaAdapterInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView uncheck) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.uncheck = uncheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAdapterInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAdapterInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching. The addView below then attaches only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.media_adapter_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAdapterInitialBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a missing view can be named in the exception.
    int id;
    // If ivImage and uncheck are both absent, the break after the ivImage lookup fires first, so
    // the message names ivImage; the root must be a ConstraintLayout for the cast below.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.uncheck;
      AppCompatImageView uncheck = ViewBindings.findChildViewById(rootView, id);
      if (uncheck == null) {
        break missingId;
      }

      return new MediaAdapterInitialBinding((ConstraintLayout) rootView, ivImage, ivPlay, uncheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
