/*
 * Holds typed references to the order tracker screen's views. inflate reads
 * R.layout.activity_order_tracker, and bind looks up sixteen children under the root, two of which
 * are included layouts wrapped in their own bindings. The private constructor then stores them. An
 * absent id stops binding with a NullPointerException that names it, so a returned object has
 * every field set. Callers use getRoot as the content view and reach the three lists, the text
 * views and the toolbar through the public fields.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityOrderTrackerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Filled from the id constraint_layout; this field's name is the camel-case form of that id,
   * while most other ids here match their field names exactly.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flLocation;

  /**
   * Binding for the included no-internet layout, built from the view found under the internetView
   * id; its children are reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding internetView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrderImages;

  @NonNull
  public final RecyclerView rvOrderStatus;

  @NonNull
  public final RecyclerView rvShippingInfo;

  @NonNull
  public final HulkTextView txtCarrier;

  @NonNull
  public final HulkTextView txtCarrierName;

  @NonNull
  public final HulkTextView txtLocation;

  @NonNull
  public final HulkTextView txtLocationName;

  @NonNull
  public final HulkTextView txtPackageContent;

  @NonNull
  public final HulkTextView txtShippingInfo;

  @NonNull
  public final HulkTextView txtTrack;

  @NonNull
  public final HulkTextView txtTrackId;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument; the constructor itself only assigns them.
   */
  private ActivityOrderTrackerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flLocation, @NonNull LayoutNoInternetBinding internetView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOrderImages,
      @NonNull RecyclerView rvOrderStatus, @NonNull RecyclerView rvShippingInfo,
      @NonNull HulkTextView txtCarrier, @NonNull HulkTextView txtCarrierName,
      @NonNull HulkTextView txtLocation, @NonNull HulkTextView txtLocationName,
      @NonNull HulkTextView txtPackageContent, @NonNull HulkTextView txtShippingInfo,
      @NonNull HulkTextView txtTrack, @NonNull HulkTextView txtTrackId) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.flLocation = flLocation;
    this.internetView = internetView;
    this.progressBar = progressBar;
    this.rvOrderImages = rvOrderImages;
    this.rvOrderStatus = rvOrderStatus;
    this.rvShippingInfo = rvShippingInfo;
    this.txtCarrier = txtCarrier;
    this.txtCarrierName = txtCarrierName;
    this.txtLocation = txtLocation;
    this.txtLocationName = txtLocationName;
    this.txtPackageContent = txtPackageContent;
    this.txtShippingInfo = txtShippingInfo;
    this.txtTrack = txtTrack;
    this.txtTrackId = txtTrackId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind was given, already cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityOrderTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_order_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws while the inflated tree
    // stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrackerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Any break from this labelled block skips the return and reaches the throw below, with id set
    // to the view that could not be found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind validates the toolbar's own children, so a fault there surfaces
      // before any later id here is tried.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flLocation;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.internetView;
      // An included layout is found as a plain View, and the binding for that layout takes over
      // the typing in the next step.
      View internetView = ViewBindings.findChildViewById(rootView, id);
      if (internetView == null) {
        break missingId;
      }
      // Like the toolbar, this nested bind can throw for the no-internet layout's own children.
      LayoutNoInternetBinding binding_internetView = LayoutNoInternetBinding.bind(internetView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three lists are checked in the order images, status, shipping info; with several
      // absent, only the first in that order is reported.
      id = R.id.rvOrderImages;
      RecyclerView rvOrderImages = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderImages == null) {
        break missingId;
      }

      id = R.id.rvOrderStatus;
      RecyclerView rvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderStatus == null) {
        break missingId;
      }

      id = R.id.rvShippingInfo;
      RecyclerView rvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingInfo == null) {
        break missingId;
      }

      id = R.id.txtCarrier;
      HulkTextView txtCarrier = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrier == null) {
        break missingId;
      }

      id = R.id.txtCarrierName;
      HulkTextView txtCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrierName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      HulkTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      HulkTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txtPackageContent;
      HulkTextView txtPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPackageContent == null) {
        break missingId;
      }

      id = R.id.txtShippingInfo;
      HulkTextView txtShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingInfo == null) {
        break missingId;
      }

      id = R.id.txtTrack;
      HulkTextView txtTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, all earlier views were found, but no binding is
      // returned.
      id = R.id.txtTrackId;
      HulkTextView txtTrackId = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackId == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new ActivityOrderTrackerBinding((CoordinatorLayout) rootView, binding_appbar,
          constraintLayout, flLocation, binding_internetView, progressBar, rvOrderImages,
          rvOrderStatus, rvShippingInfo, txtCarrier, txtCarrierName, txtLocation, txtLocationName,
          txtPackageContent, txtShippingInfo, txtTrack, txtTrackId);
    }
    // Builds the message from the full resource name of the missing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
