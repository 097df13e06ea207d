/*
 * Inflates or wraps the change-subscription-date layout and gives typed references to its root
 * CoordinatorLayout, the toolbar include, the update button and the two date text views. Both
 * inflate overloads end in bind. bind looks up each view by ID in a fixed order and builds the
 * binding only when all of them are found. The toolbar include is bound through
 * LayoutToolbarBinding.bind as it is found, so its own lookups run before btn_update is checked.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Holds the views of R.layout.activity_change_subscription_date so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ActivityChangeSubscriptionDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to CoordinatorLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included toolbar, not a plain View, so its child views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton btnUpdate;

  @NonNull
  public final HulkTextView tvCurrentDate;

  @NonNull
  public final HulkTextView tvNextDate;

  /**
   * Private, so instances come only from bind, after every required view was found.
   */
  private ActivityChangeSubscriptionDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton btnUpdate,
      @NonNull HulkTextView tvCurrentDate, @NonNull HulkTextView tvNextDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.tvCurrentDate = tvCurrentDate;
    this.tvNextDate = tvNextDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSubscriptionDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ActivityChangeSubscriptionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_subscription_date, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ActivityChangeSubscriptionDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.btn_update;
      // findChildViewById is generic, so the result is typed as HulkButton with no written cast; a
      // view of another class under this ID fails with ClassCastException on assignment.
      HulkButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      HulkTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_next_date;
      HulkTextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new ActivityChangeSubscriptionDateBinding((CoordinatorLayout) rootView, binding_appbar,
          btnUpdate, tvCurrentDate, tvNextDate);
    }
    // If, for example, tv_current_date is absent, id still holds R.id.tv_current_date, and
    // getResourceName turns it into its package:id/tv_current_date form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
