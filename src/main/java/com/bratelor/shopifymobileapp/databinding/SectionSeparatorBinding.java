/*
 * Binds the section_separator layout, a LinearLayout root with one plain View child. bind casts
 * the root, then requires view_separator by id. inflate reaches bind the same way as the other
 * section bindings.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class SectionSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both getRoot and this field return it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View viewSeparator;

  private SectionSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating with attach false, so bind gets the
    // LinearLayout rather than parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.section_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSeparatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // The cast above comes before the lookup. A wrong root type therefore fails with
    // ClassCastException before the missing-id check can run.
    int id;
    missingId: {
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new SectionSeparatorBinding((LinearLayout) rootView, mainLayout, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
