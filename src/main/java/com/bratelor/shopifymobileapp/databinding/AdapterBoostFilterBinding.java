/*
 * Binds the adapter_boost_filter layout, a ConstraintLayout root that holds a checkbox and a title
 * text view. inflate builds the tree, and bind checks both children by ID. If either is absent,
 * bind throws with the missing ID's resource name; otherwise it returns an instance whose fields
 * are all set.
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

public final class AdapterBoostFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * The same object that getRoot returns. bind assigns it from rootView instead of looking it up
   * by ID.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HulkTextView txtTitle;

  private AdapterBoostFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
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
  public static AdapterBoostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBoostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout parameters. Attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_boost_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBoostFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // No lookup or null check is needed because mainLayout is the root itself. The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.txtTitle;
      HulkTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AdapterBoostFilterBinding((ConstraintLayout) rootView, cbSelect, mainLayout,
          txtTitle);
    }
    // Reached only by a break, so id names cb_select or txtTitle, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
