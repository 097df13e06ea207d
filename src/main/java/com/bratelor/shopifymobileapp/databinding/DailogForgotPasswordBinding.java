/*
 * Wraps the dailog_forgot_password layout so callers reach its seven child views through typed
 * final fields instead of repeated id lookups. Callers get an instance from inflate, which builds
 * the view tree and hands it to bind, or from bind on a tree that already exists. bind checks
 * every required view before the private constructor runs, so a returned object never holds a null
 * field. It requires the same seven view ids as the order-tracker binding: btnFindOrder, et_email,
 * et_order_id, ivClose, label_email, label_order_id and txtTitle.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DailogForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton btnFindOrder;

  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkEditText etOrderId;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout labelEmail;

  @NonNull
  public final TextInputLayout labelOrderId;

  @NonNull
  public final HulkTextView txtTitle;

  /**
   * Private so an instance can only come from bind, after every view has been found.
   */
  private DailogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton btnFindOrder, @NonNull HulkEditText etEmail,
      @NonNull HulkEditText etOrderId, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout labelEmail, @NonNull TextInputLayout labelOrderId,
      @NonNull HulkTextView txtTitle) {
    this.rootView = rootView;
    this.btnFindOrder = btnFindOrder;
    this.etEmail = etEmail;
    this.etOrderId = etOrderId;
    this.ivClose = ivClose;
    this.labelEmail = labelEmail;
    this.labelOrderId = labelOrderId;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere; the
    // caller must add it to a window or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // the parent is still used to build the root's layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.dailog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.btnFindOrder;
      HulkButton btnFindOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnFindOrder == null) {
        break missingId;
      }

      id = R.id.et_email;
      HulkEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_order_id;
      HulkEditText etOrderId = ViewBindings.findChildViewById(rootView, id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextInputLayout labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_order_id;
      TextInputLayout labelOrderId = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderId == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      HulkTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new DailogForgotPasswordBinding((ConstraintLayout) rootView, btnFindOrder, etEmail,
          etOrderId, ivClose, labelEmail, labelOrderId, txtTitle);
    }
    // getResourceName returns the full name, for example package:id/et_email when the email field
    // was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
