/*
 * Exposes the views of the referral-program dialog as typed fields. inflate builds
 * R.layout.dialog_referral_program detached, optionally adds it to a parent, and calls bind. bind
 * resolves six children: the button row, the negative and positive buttons, etBirthday, and the
 * description and title labels. It constructs the binding only when all six are present, throwing
 * a NullPointerException that names the first missing id otherwise. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogReferralProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HulkButton buttonNegative;

  @NonNull
  public final HulkButton buttonPositive;

  /**
   * Declared as a HulkTextView, so callers reach only text-view methods through this field.
   */
  @NonNull
  public final HulkTextView etBirthday;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final HulkTextView labelTitle;

  private DialogReferralProgramBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull HulkButton buttonNegative,
      @NonNull HulkButton buttonPositive, @NonNull HulkTextView etBirthday,
      @NonNull TextView labelDescription, @NonNull HulkTextView labelTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.etBirthday = etBirthday;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog's own LinearLayout, not the parent,
    // which is what bind expects; attaching afterwards needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_referral_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in declaration order, and a null from any of them skips the rest. For
      // example, a layout lacking button_positive fails there, without checking et_birthday,
      // label_description or label_title.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_negative;
      HulkButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      HulkButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      HulkTextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_title;
      HulkTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; buttonLayout is a
      // separate child row, not the root.
      return new DialogReferralProgramBinding((LinearLayout) rootView, buttonLayout, buttonNegative,
          buttonPositive, etBirthday, labelDescription, labelTitle);
    }
    // The message carries the full package:id/name of the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
