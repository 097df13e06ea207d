/*
 * Binds the screen for changing a recharge order's quantity. It exposes a toolbar include, a
 * button, a LinearLayout and a number-stepper include as non-null fields. Both inflate overloads
 * end in bind, which looks up appbar, btn_update, linearLayoutCancelSubscription and
 * linear_number_stepper in that order. Each include is wrapped in its own binding type, and the
 * first missing id is named in a NullPointerException. The root must be a CoordinatorLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;

public final class ActivityChangeRechargeOrderQuantityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton btnUpdate;

  @NonNull
  public final LinearLayout linearLayoutCancelSubscription;

  /**
   * Holds the stepper's binding rather than its raw view, so the stepper's inner views are reached
   * through this field.
   */
  @NonNull
  public final LayoutNumberStepperBinding linearNumberStepper;

  private ActivityChangeRechargeOrderQuantityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton btnUpdate,
      @NonNull LinearLayout linearLayoutCancelSubscription,
      @NonNull LayoutNumberStepperBinding linearNumberStepper) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.linearLayoutCancelSubscription = linearLayoutCancelSubscription;
    this.linearNumberStepper = linearNumberStepper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRechargeOrderQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRechargeOrderQuantityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root; attachToParent true then calls addView, so a
    // non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_change_recharge_order_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRechargeOrderQuantityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any break ends the block early with id holding the failed lookup's id.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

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

      id = R.id.linear_number_stepper;
      // Fetched as a plain View because only LayoutNumberStepperBinding.bind on the next step
      // consumes it.
      View linearNumberStepper = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberStepper == null) {
        break missingId;
      }
      LayoutNumberStepperBinding binding_linearNumberStepper = LayoutNumberStepperBinding.bind(linearNumberStepper);

      // Construction happens only after all four lookups pass; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityChangeRechargeOrderQuantityBinding((CoordinatorLayout) rootView,
          binding_appbar, btnUpdate, linearLayoutCancelSubscription, binding_linearNumberStepper);
    }
    // Example: with every view present except linear_number_stepper, id is
    // R.id.linear_number_stepper and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
