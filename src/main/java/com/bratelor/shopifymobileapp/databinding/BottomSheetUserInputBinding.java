/*
 * Binds the user-input bottom sheet layout to typed references for its animation view, check
 * button, email and name-or-id fields, title and description. inflate creates the view tree
 * unattached and optionally adds it to a parent. It then calls bind, which looks up each required
 * child in turn. bind either builds the instance through the private constructor or throws, naming
 * the first id it did not find. rootView and constraintLayout hold the same root object.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class BottomSheetUserInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view, looked up by id like any other child.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final HulkButton buttonCheck;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final HulkEditText etEmailAddress;

  @NonNull
  public final HulkEditText etNameOrId;

  @NonNull
  public final HulkTextView labelDescription;

  @NonNull
  public final HulkTextView labelTitle;

  @NonNull
  public static BottomSheetUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_input, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private; bind is the only caller, so every field is set from a view that was found.
   */
  private BottomSheetUserInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull HulkButton buttonCheck,
      @NonNull ConstraintLayout constraintLayout, @NonNull HulkEditText etEmailAddress,
      @NonNull HulkEditText etNameOrId, @NonNull HulkTextView labelDescription,
      @NonNull HulkTextView labelTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonCheck = buttonCheck;
    this.constraintLayout = constraintLayout;
    this.etEmailAddress = etEmailAddress;
    this.etNameOrId = etNameOrId;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @NonNull
  public static BottomSheetUserInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from animationView first to label_title last. id is overwritten before each one,
    // so after a break it names the view that stopped the chain.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_check;
      HulkButton buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      // The root serves as constraintLayout without a lookup. A root of another type throws
      // ClassCastException at this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.et_email_address;
      HulkEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_name_or_id;
      HulkEditText etNameOrId = ViewBindings.findChildViewById(rootView, id);
      if (etNameOrId == null) {
        break missingId;
      }

      id = R.id.label_description;
      HulkTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_title;
      HulkTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Reached only after all six child lookups have succeeded. The root is passed for both
      // rootView and constraintLayout.
      return new BottomSheetUserInputBinding((ConstraintLayout) rootView, animationView,
          buttonCheck, constraintLayout, etEmailAddress, etNameOrId, labelDescription, labelTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message. For
    // example, a missing et_name_or_id gives a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
