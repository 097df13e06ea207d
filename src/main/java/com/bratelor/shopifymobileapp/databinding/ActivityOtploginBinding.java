/*
 * Turns the activity_otplogin layout into one object whose final fields point at its views, so
 * callers reach each widget without their own ID lookups. Control runs from either inflate
 * overload into bind. bind finds every required view under the root by ID, wraps the toolbar and
 * both phone-input containers in their own binding objects, and hands the results to the private
 * constructor. The object is only created when every lookup succeeds, so no field is ever null; a
 * missing ID ends in an exception naming that ID instead. The root view must be a
 * CoordinatorLayout, because bind casts it.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Instances exist only through bind, called directly or via inflate, since the constructor is
 * private; the object stores the view references it is given.
 */
public final class ActivityOtploginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a view but a nested binding built from the view with ID appbar, so toolbar children are
   * reached through appbar's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton btnContinue;

  @NonNull
  public final HulkButton btnUpdate;

  @NonNull
  public final HulkButton btnVerify;

  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkEditText etFirstName;

  @NonNull
  public final HulkEditText etLastName;

  @NonNull
  public final HulkEditText etOtp;

  @NonNull
  public final ImageView ivEditNumber;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final HulkTextView labelContact;

  @NonNull
  public final HulkTextView labelDescription;

  @NonNull
  public final HulkTextView labelEmail;

  @NonNull
  public final HulkTextView labelFirstName;

  @NonNull
  public final HulkTextView labelLastName;

  @NonNull
  public final HulkTextView labelOtherOptions;

  @NonNull
  public final HulkTextView labelOtpProblem;

  /**
   * layoutInput and layoutInputForProfile share one binding type, but each wrapper is built from
   * its own container, found under a different ID.
   */
  @NonNull
  public final LayoutPhoneInputWithCountryCodeBinding layoutInput;

  @NonNull
  public final LayoutPhoneInputWithCountryCodeBinding layoutInputForProfile;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final LinearLayout numberInputLayout;

  @NonNull
  public final LinearLayout profileUpdateLayout;

  @NonNull
  public final HulkTextView tvContact;

  @NonNull
  public final HulkTextView tvResendOtp;

  @NonNull
  public final LinearLayout verifyNumberLayout;

  private ActivityOtploginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton btnContinue,
      @NonNull HulkButton btnUpdate, @NonNull HulkButton btnVerify, @NonNull HulkEditText etEmail,
      @NonNull HulkEditText etFirstName, @NonNull HulkEditText etLastName,
      @NonNull HulkEditText etOtp, @NonNull ImageView ivEditNumber, @NonNull ImageView ivEmail,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPhone, @NonNull ImageView ivWhatsapp,
      @NonNull HulkTextView labelContact, @NonNull HulkTextView labelDescription,
      @NonNull HulkTextView labelEmail, @NonNull HulkTextView labelFirstName,
      @NonNull HulkTextView labelLastName, @NonNull HulkTextView labelOtherOptions,
      @NonNull HulkTextView labelOtpProblem,
      @NonNull LayoutPhoneInputWithCountryCodeBinding layoutInput,
      @NonNull LayoutPhoneInputWithCountryCodeBinding layoutInputForProfile,
      @NonNull NestedScrollView mainLayout, @NonNull LinearLayout numberInputLayout,
      @NonNull LinearLayout profileUpdateLayout, @NonNull HulkTextView tvContact,
      @NonNull HulkTextView tvResendOtp, @NonNull LinearLayout verifyNumberLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.btnUpdate = btnUpdate;
    this.btnVerify = btnVerify;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etOtp = etOtp;
    this.ivEditNumber = ivEditNumber;
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivWhatsapp = ivWhatsapp;
    this.labelContact = labelContact;
    this.labelDescription = labelDescription;
    this.labelEmail = labelEmail;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelOtherOptions = labelOtherOptions;
    this.labelOtpProblem = labelOtpProblem;
    this.layoutInput = layoutInput;
    this.layoutInputForProfile = layoutInputForProfile;
    this.mainLayout = mainLayout;
    this.numberInputLayout = numberInputLayout;
    this.profileUpdateLayout = profileUpdateLayout;
    this.tvContact = tvContact;
    this.tvResendOtp = tvResendOtp;
    this.verifyNumberLayout = verifyNumberLayout;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, whether it came from inflate or
   * from an existing view tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree: with no parent, the returned root is not added anywhere and the
   * caller decides where it goes.
   */
  @NonNull
  public static ActivityOtploginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout parameters. Passing
    // false makes inflate return the layout's own root rather than the parent, which is what bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_otplogin, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout that lacks any required ID fails
    // here, before the caller sees a binding.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. IDs are
   * checked in the same order as the fields, and the first absent one ends the search, so later
   * IDs are never looked up after a failure.
   */
  @NonNull
  public static ActivityOtploginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID that was not found.
    int id;
    // The labeled block lets every failed check jump to one shared error path after the block,
    // while full success returns from inside it.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, so a problem raised by
      // LayoutToolbarBinding.bind comes before btn_continue or any later ID is checked.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.btn_continue;
      HulkButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_update;
      HulkButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      HulkButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_email;
      HulkEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      HulkEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      HulkEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_otp;
      HulkEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.iv_edit_number;
      ImageView ivEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNumber == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.label_contact;
      HulkTextView labelContact = ViewBindings.findChildViewById(rootView, id);
      if (labelContact == null) {
        break missingId;
      }

      id = R.id.label_description;
      HulkTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_email;
      HulkTextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_first_name;
      HulkTextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.label_last_name;
      HulkTextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.label_other_options;
      HulkTextView labelOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherOptions == null) {
        break missingId;
      }

      id = R.id.label_otp_problem;
      HulkTextView labelOtpProblem = ViewBindings.findChildViewById(rootView, id);
      if (labelOtpProblem == null) {
        break missingId;
      }

      id = R.id.layout_input;
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      // layout_input is wrapped at once, so whatever LayoutPhoneInputWithCountryCodeBinding.bind
      // checks inside it runs before layout_input_for_profile is looked up.
      LayoutPhoneInputWithCountryCodeBinding binding_layoutInput = LayoutPhoneInputWithCountryCodeBinding.bind(layoutInput);

      id = R.id.layout_input_for_profile;
      View layoutInputForProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputForProfile == null) {
        break missingId;
      }
      // Same wrapper type as above, but started from the layout_input_for_profile container,
      // giving a second set of fields for the profile section's phone input.
      LayoutPhoneInputWithCountryCodeBinding binding_layoutInputForProfile = LayoutPhoneInputWithCountryCodeBinding.bind(layoutInputForProfile);

      id = R.id.main_layout;
      NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.number_input_layout;
      LinearLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_update_layout;
      LinearLayout profileUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      HulkTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      HulkTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.verify_number_layout;
      LinearLayout verifyNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, even though every child was found.
      return new ActivityOtploginBinding((CoordinatorLayout) rootView, binding_appbar, btnContinue,
          btnUpdate, btnVerify, etEmail, etFirstName, etLastName, etOtp, ivEditNumber, ivEmail,
          ivLogo, ivPhone, ivWhatsapp, labelContact, labelDescription, labelEmail, labelFirstName,
          labelLastName, labelOtherOptions, labelOtpProblem, binding_layoutInput,
          binding_layoutInputForProfile, mainLayout, numberInputLayout, profileUpdateLayout,
          tvContact, tvResendOtp, verifyNumberLayout);
    }
    // getResourceName gives the ID in package:type/entry form; for a missing btn_verify the
    // message ends with com.bratelor.shopifymobileapp:id/btn_verify, naming the absent view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, and callers see the
    // failure at bind or inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
