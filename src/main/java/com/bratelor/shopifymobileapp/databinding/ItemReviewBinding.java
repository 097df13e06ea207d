/*
 * Holds the views of the item_review layout, rooted at a MaterialCardView, and exposes eight
 * descendants as final fields: three ImageViews, a ConstraintLayout and four HulkTextViews. Both
 * inflate overloads build the tree and delegate to bind. bind finds each child by ID in
 * declaration order and only then calls the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that ID, and no binding is created.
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

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * A holder is only built when every field was found, so callers may use any field without a null
 * check.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivReviewer;

  @NonNull
  public final ImageView ivReviewerBlur;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvName;

  @NonNull
  public final HulkTextView tvRating;

  @NonNull
  public final HulkTextView tvTitle;

  private ItemReviewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivReviewer, @NonNull ImageView ivReviewerBlur,
      @NonNull ConstraintLayout mainLayout, @NonNull HulkTextView tvDescription,
      @NonNull HulkTextView tvName, @NonNull HulkTextView tvRating, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivReviewer = ivReviewer;
    this.ivReviewerBlur = ivReviewerBlur;
    this.mainLayout = mainLayout;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_* attributes on the root are not applied, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is left to addView, so the returned root is
    // the item view. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, and a null result breaks out of this
    // block with id pointing at the missing view. Example: if iv_reviewer is absent, the check for
    // iv_reviewer_blur is never reached and the message names iv_reviewer.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_reviewer;
      ImageView ivReviewer = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewer == null) {
        break missingId;
      }

      id = R.id.iv_reviewer_blur;
      ImageView ivReviewerBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewerBlur == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HulkTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      HulkTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // MaterialCardView.
      return new ItemReviewBinding((MaterialCardView) rootView, imageView2, ivReviewer,
          ivReviewerBlur, mainLayout, tvDescription, tvName, tvRating, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
