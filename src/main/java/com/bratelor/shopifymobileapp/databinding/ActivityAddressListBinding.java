/*
 * Binds the activity_address_list layout: inflate parses the layout and hands its root to bind,
 * which looks up every required child by id, wraps the toolbar and the two included layouts in
 * their own binding classes, and passes everything to the private constructor. Fields are final
 * and set once, so a binding reflects the view tree as it was at bind time. If any child is
 * missing, bind throws a NullPointerException with that id's resource name instead of returning a
 * partly filled binding.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton buttonAddAddress;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as the root view: bind casts rootView instead of looking up a child, so container
   * and getRoot() return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final HulkTextView labelOR;

  /**
   * Holds the binding of the included no-internet layout, not the raw included view; its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Wraps the view with id layout_place_holder in LayoutNoDataBinding, so the field name and the
   * binding type differ.
   */
  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final RecyclerView listAddresses;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityAddressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton buttonAddAddress,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout container,
      @NonNull HulkTextView labelOR, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull RecyclerView listAddresses,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonAddAddress = buttonAddAddress;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.labelOR = labelOR;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.listAddresses = listAddresses;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflated root's layout params are resolved against it, but
    // attaching is left to the explicit addView below; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first, so the error names the first
    // missing view: with labelOR and progressBar both absent, the break at labelOR leaves id =
    // R.id.labelOR and the message reports that one.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.buttonAddAddress;
      HulkButton buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup or null check here; the cast throws ClassCastException if the layout root is not
      // a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.labelOR;
      HulkTextView labelOR = ViewBindings.findChildViewById(rootView, id);
      if (labelOR == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.listAddresses;
      RecyclerView listAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listAddresses == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((CoordinatorLayout) rootView, binding_appbar,
          buttonAddAddress, constraintLayout, container, labelOR, binding_layoutNoInternet,
          binding_layoutPlaceHolder, listAddresses, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
