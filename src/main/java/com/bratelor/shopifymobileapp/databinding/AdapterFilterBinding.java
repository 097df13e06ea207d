/*
 * Binds the adapter_filter layout, whose ConstraintLayout root contains a checkbox and a title
 * view. bind finds the two children by ID, reuses the root as mainLayout, and throws naming the
 * first absent ID. Otherwise it returns an instance with every field set.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Not looked up by ID: bind stores the root here, so mainLayout and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HulkTextView txtTitle;

  private AdapterFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout mainLayout, @NonNull HulkTextView txtTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.mainLayout = mainLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the method returns the layout's root rather than the
    // parent. attachToParent true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.adapter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root doubles as mainLayout, so nothing can be missing here. A root of another type
      // fails this cast with ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.txtTitle;
      HulkTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after cb_select and txtTitle were both found.
      return new AdapterFilterBinding((ConstraintLayout) rootView, cbSelect, mainLayout, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
