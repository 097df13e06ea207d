/*
 * Binds the screen for changing a recharge order's frequency. It exposes a toolbar include, a
 * RecyclerView, a button and a LinearLayout as non-null fields. Both inflate overloads end in
 * bind, which checks appbar, bottom_sheet_list, btn_update and linearLayoutCancelSubscription in
 * that order. The first one missing is named in a NullPointerException, so a returned object
 * always has all four. The root must be a CoordinatorLayout to pass the cast.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;

public final class ActivityChangeRechargeOrderFrequencyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final HulkButton btnUpdate;

  /**
   * Found under R.id.linearLayoutCancelSubscription, an id the cancel-subscription layout also
   * uses. Each lookup searches only this layout's own root, so sharing the id does not mix the two
   * screens' views.
   */
  @NonNull
  public final LinearLayout linearLayoutCancelSubscription;

  private ActivityChangeRechargeOrderFrequencyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView bottomSheetList,
      @NonNull HulkButton btnUpdate, @NonNull LinearLayout linearLayoutCancelSubscription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheetList = bottomSheetList;
    this.btnUpdate = btnUpdate;
    this.linearLayoutCancelSubscription = linearLayoutCancelSubscription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRechargeOrderFrequencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRechargeOrderFrequencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; attachToParent true then calls
    // addView, so a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_change_recharge_order_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRechargeOrderFrequencyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break skips construction and reaches the throw with id naming the first absent view.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.bottom_sheet_list;
      // The view under bottom_sheet_list must be a RecyclerView or a subclass of it; any other
      // class throws ClassCastException at this assignment.
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.btn_update;
      HulkButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.linearLayoutCancelSubscription;
      LinearLayout linearLayoutCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCancelSubscription == null) {
        break missingId;
      }

      // This is reached only after all four lookups pass; the root cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityChangeRechargeOrderFrequencyBinding((CoordinatorLayout) rootView,
          binding_appbar, bottomSheetList, btnUpdate, linearLayoutCancelSubscription);
    }
    // Example: if btn_update is absent, the later linearLayoutCancelSubscription lookup never
    // runs, and the message names btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
