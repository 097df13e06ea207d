/*
 * Binds the layout R.layout.bottom_sheet_write_review to final, typed references for each of its
 * required views. Either inflate overload inflates that layout and hands the root to bind. bind
 * resolves every child by ID and passes the results to the private constructor, so every instance
 * holds a complete set of non-null views. bind fails fast with a NullPointerException naming the
 * first absent ID, and it also requires the root to be a ConstraintLayout. The instance holds no
 * other state: callers read the public fields directly and use getRoot for the whole tree.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ratingbar.ScaleRatingBar;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class BottomSheetWriteReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgUpload;

  @NonNull
  public final HulkButton btnSubmitReview;

  /**
   * Not looked up by ID: it is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkEditText etMessage;

  @NonNull
  public final HulkEditText etName;

  @NonNull
  public final HulkEditText etTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HulkTextView labelEmail;

  @NonNull
  public final HulkTextView labelMessage;

  @NonNull
  public final HulkTextView labelName;

  @NonNull
  public final HulkTextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutFile;

  @NonNull
  public final LinearLayout listCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScaleRatingBar reviewRatingBar;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final HulkTextView tvLabelReview;

  @NonNull
  public final HulkTextView tvWriteReview;

  @NonNull
  public final HulkTextView txtSelectMedia;

  /**
   * Only stores references; all lookup and validation happen in bind, which calls this only after
   * every view has been found.
   */
  private BottomSheetWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgUpload, @NonNull HulkButton btnSubmitReview,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull HulkEditText etEmail, @NonNull HulkEditText etMessage, @NonNull HulkEditText etName,
      @NonNull HulkEditText etTitle, @NonNull ImageView ivClose, @NonNull HulkTextView labelEmail,
      @NonNull HulkTextView labelMessage, @NonNull HulkTextView labelName,
      @NonNull HulkTextView labelTitle, @NonNull ConstraintLayout layoutFile,
      @NonNull LinearLayout listCustomFields, @NonNull ProgressBar progressBar,
      @NonNull ScaleRatingBar reviewRatingBar, @NonNull RecyclerView rvMedia,
      @NonNull HulkTextView tvLabelReview, @NonNull HulkTextView tvWriteReview,
      @NonNull HulkTextView txtSelectMedia) {
    this.rootView = rootView;
    this.bgUpload = bgUpload;
    this.btnSubmitReview = btnSubmitReview;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.labelEmail = labelEmail;
    this.labelMessage = labelMessage;
    this.labelName = labelName;
    this.labelTitle = labelTitle;
    this.layoutFile = layoutFile;
    this.listCustomFields = listCustomFields;
    this.progressBar = progressBar;
    this.reviewRatingBar = reviewRatingBar;
    this.rvMedia = rvMedia;
    this.tvLabelReview = tvLabelReview;
    this.tvWriteReview = tvWriteReview;
    this.txtSelectMedia = txtSelectMedia;
  }

  /**
   * Returns the ConstraintLayout the binding was built from; every field except constraintLayout
   * points to a view inside its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static BottomSheetWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static BottomSheetWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent, while
    // parent still supplies layout parameters. Attaching is done separately below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWriteReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, and
    // the code after the block turns it into the error message. Reaching the return means every
    // view was found.
    missingId: {
      id = R.id.bgUpload;
      LinearLayout bgUpload = ViewBindings.findChildViewById(rootView, id);
      if (bgUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_review;
      HulkButton btnSubmitReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReview == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after bgUpload and btn_submit_review were found but before the
      // later IDs are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_email;
      HulkEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      HulkEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      HulkEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_title;
      HulkEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_email;
      HulkTextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_message;
      HulkTextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.label_name;
      HulkTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_title;
      HulkTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_file;
      ConstraintLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.list_custom_fields;
      LinearLayout listCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (listCustomFields == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewRatingBar;
      ScaleRatingBar reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvLabelReview;
      HulkTextView tvLabelReview = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReview == null) {
        break missingId;
      }

      id = R.id.tvWriteReview;
      HulkTextView tvWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.txt_select_media;
      HulkTextView txtSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectMedia == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it and constraintLayout are the same
      // object.
      return new BottomSheetWriteReviewBinding((ConstraintLayout) rootView, bgUpload,
          btnSubmitReview, constraintLayout, divider, etEmail, etMessage, etName, etTitle, ivClose,
          labelEmail, labelMessage, labelName, labelTitle, layoutFile, listCustomFields, progressBar,
          reviewRatingBar, rvMedia, tvLabelReview, tvWriteReview, txtSelectMedia);
    }
    // Example: if et_name and et_title are both absent, the checks stop at et_name and id holds
    // R.id.et_name. The message then carries that ID's name in package:id/et_name form. et_title
    // is reported only once et_name exists.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource exception, so
    // callers that handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
