/*
 * Binds the activity_account layout: inflate parses the layout and passes its root to bind, which
 * finds each required child by id, wraps the included toolbar in LayoutToolbarBinding, and keeps
 * the references in final fields. The root must be a CoordinatorLayout because bind casts it.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout account;

  @NonNull
  public final LayoutToolbarBinding appbar;

  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout account, @NonNull LayoutToolbarBinding appbar) {
    this.rootView = rootView;
    this.account = account;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches separately, so the returned root is the
    // layout's own view rather than the parent; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so breaking out of this labeled block leaves id
    // naming the first missing view, checked in the order account then appbar.
    missingId: {
      id = R.id.account;
      FrameLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      return new ActivityAccountBinding((CoordinatorLayout) rootView, account, binding_appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
