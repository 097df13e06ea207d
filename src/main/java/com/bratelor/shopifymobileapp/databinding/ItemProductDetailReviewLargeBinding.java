/*
 * Binds the views of the item_product_detail_review_large layout to typed fields. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up eleven child IDs in a fixed
 * order and calls the private constructor only when every lookup succeeds; the first failure jumps
 * to code that turns the pending ID into a resource name for the exception. A binding holds only
 * these final references, so each instance matches one inflated tree.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.item_product_detail_review_large so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class ItemProductDetailReviewLargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCertifiedBuyer;

  @NonNull
  public final HulkTextView labelSuccess;

  @NonNull
  public final RecyclerView rvCustomBlocks;

  @NonNull
  public final RecyclerView rvReviewImages;

  @NonNull
  public final HulkTextView tvDate;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvHelpful;

  @NonNull
  public final HulkTextView tvName;

  @NonNull
  public final HulkTextView tvNotHelpful;

  @NonNull
  public final HulkTextView tvRating;

  @NonNull
  public final HulkTextView tvTitle;

  /**
   * Private, so bind is the only caller. Most arguments share a type, so swapping two of them in
   * bind's call would still compile but wire the wrong view to a field.
   */
  private ItemProductDetailReviewLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCertifiedBuyer, @NonNull HulkTextView labelSuccess,
      @NonNull RecyclerView rvCustomBlocks, @NonNull RecyclerView rvReviewImages,
      @NonNull HulkTextView tvDate, @NonNull HulkTextView tvDescription,
      @NonNull HulkTextView tvHelpful, @NonNull HulkTextView tvName,
      @NonNull HulkTextView tvNotHelpful, @NonNull HulkTextView tvRating,
      @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.ivCertifiedBuyer = ivCertifiedBuyer;
    this.labelSuccess = labelSuccess;
    this.rvCustomBlocks = rvCustomBlocks;
    this.rvReviewImages = rvReviewImages;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvHelpful = tvHelpful;
    this.tvName = tvName;
    this.tvNotHelpful = tvNotHelpful;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers reach card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailReviewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static ItemProductDetailReviewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_review_large, parent, false);
    // Passing true for attachToParent needs a non-null parent; the one-argument inflate passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static ItemProductDetailReviewLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The return inside the block is the only normal exit; every break skips it and lands on the
    // exception code with id still set to the failed ID.
    missingId: {
      // Lookup order decides which ID the message names: if tv_date and tv_title are both absent,
      // the break happens at tv_date, so only tv_date is reported.
      id = R.id.iv_certified_buyer;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      ImageView ivCertifiedBuyer = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifiedBuyer == null) {
        break missingId;
      }

      id = R.id.label_success;
      HulkTextView labelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (labelSuccess == null) {
        break missingId;
      }

      id = R.id.rv_custom_blocks;
      RecyclerView rvCustomBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomBlocks == null) {
        break missingId;
      }

      id = R.id.rv_review_images;
      RecyclerView rvReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewImages == null) {
        break missingId;
      }

      id = R.id.tv_date;
      HulkTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_helpful;
      HulkTextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpful == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HulkTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_helpful;
      HulkTextView tvNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHelpful == null) {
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

      // The root is cast only here, after all eleven lookups. A root that is not a
      // MaterialCardView but has every child therefore throws ClassCastException rather than the
      // missing-ID message.
      return new ItemProductDetailReviewLargeBinding((MaterialCardView) rootView, ivCertifiedBuyer,
          labelSuccess, rvCustomBlocks, rvReviewImages, tvDate, tvDescription, tvHelpful, tvName,
          tvNotHelpful, tvRating, tvTitle);
    }
    // Reached only by a break, so id holds an ID that was not found; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
