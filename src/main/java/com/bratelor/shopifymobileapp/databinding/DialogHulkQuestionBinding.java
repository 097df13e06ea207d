/*
 * Wraps the dialog_hulk_question layout: three HulkEditText fields, three HulkTextView fields
 * prefixed txt, a title, a submit button, a close image and a divider, under a ConstraintLayout
 * root. Both inflate methods end in bind, which checks the ten child views in a fixed order. It
 * throws NullPointerException naming the first missing id, or hands them all to the private
 * constructor. Reading the entered text and reacting to the button are left to the caller through
 * the public fields.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogHulkQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton buttonSubmit;

  @NonNull
  public final View divider;

  /**
   * A HulkEditText here, whereas the field with the same name in DialogEmailNotifyBinding is an
   * AppCompatEditText; code shared between the two dialogs must not assume one type.
   */
  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkEditText etName;

  @NonNull
  public final HulkEditText etQuestion;

  /**
   * Looked up by R.id.ivClose, a different resource id from the iv_close used by the filter and
   * email layouts. Renaming it in one layout does not affect the others.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HulkTextView tvDialogTitle;

  @NonNull
  public final HulkTextView txtEmail;

  @NonNull
  public final HulkTextView txtName;

  @NonNull
  public final HulkTextView txtQuestion;

  private DialogHulkQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton buttonSubmit, @NonNull View divider, @NonNull HulkEditText etEmail,
      @NonNull HulkEditText etName, @NonNull HulkEditText etQuestion, @NonNull ImageView ivClose,
      @NonNull HulkTextView tvDialogTitle, @NonNull HulkTextView txtEmail,
      @NonNull HulkTextView txtName, @NonNull HulkTextView txtQuestion) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.divider = divider;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.tvDialogTitle = tvDialogTitle;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHulkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving the root detached for the caller to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHulkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the inflated root; attaching, when asked, is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_hulk_question, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHulkQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order sets which id is reported: a layout missing both etName and txtQuestion
      // fails on etName.
      id = R.id.buttonSubmit;
      HulkButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etEmail;
      HulkEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      HulkEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      HulkEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      HulkTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      HulkTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      HulkTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      HulkTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The root is cast only now, after all ten children were found, so a non-ConstraintLayout
      // root surfaces as ClassCastException instead of a missing-view message.
      return new DialogHulkQuestionBinding((ConstraintLayout) rootView, buttonSubmit, divider,
          etEmail, etName, etQuestion, ivClose, tvDialogTitle, txtEmail, txtName, txtQuestion);
    }
    // getResourceName turns the numeric id left from the last lookup into its resource name, so
    // the exception message reads like "Missing required view with ID: pkg:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
