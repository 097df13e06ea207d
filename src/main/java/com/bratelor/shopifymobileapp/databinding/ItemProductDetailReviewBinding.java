/*
 * Binds the views of a product review card: name, title, description, rating text with a star
 * icon, date, helpful and not-helpful text views, certified-buyer icon, success label, divider and
 * a RecyclerView for review images. The inflate overloads read the layout and pass its root to
 * bind. bind casts the root to a card, looks up each child by id in a fixed order and returns a
 * holder through the private constructor. Binding stops with an exception at the first child id it
 * cannot find, so a returned holder has every field set.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemProductDetailReviewBinding implements ViewBinding {
  /**
   * Same instance as the public cardView field; bind fills both from the one root.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by id: bind casts the root into this field, so code using cardView is working on the
   * root card.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as plain View, so the divider can be any view class in the layout without a cast failing
   * on lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewStar;

  @NonNull
  public final ImageView ivCertifiedBuyer;

  @NonNull
  public final HulkTextView labelSuccess;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Only the RecyclerView itself is bound; this holder sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReviewImages;

  @NonNull
  public final ConstraintLayout topBar;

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
   * Private, so a holder exists only after bind has found every child and cast the root.
   */
  private ItemProductDetailReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull View divider, @NonNull ImageView imageViewStar,
      @NonNull ImageView ivCertifiedBuyer, @NonNull HulkTextView labelSuccess,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView rvReviewImages,
      @NonNull ConstraintLayout topBar, @NonNull HulkTextView tvDate,
      @NonNull HulkTextView tvDescription, @NonNull HulkTextView tvHelpful,
      @NonNull HulkTextView tvName, @NonNull HulkTextView tvNotHelpful,
      @NonNull HulkTextView tvRating, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.imageViewStar = imageViewStar;
    this.ivCertifiedBuyer = ivCertifiedBuyer;
    this.labelSuccess = labelSuccess;
    this.mainLayout = mainLayout;
    this.rvReviewImages = rvReviewImages;
    this.topBar = topBar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvHelpful = tvHelpful;
    this.tvName = tvName;
    this.tvNotHelpful = tvNotHelpful;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, so the root's XML layout params
    // are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params, while false defers attaching to
    // addView below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailReviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing view's id,
    // skipping the return.
    missingId: {
      // Cast first, before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than a missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewStar;
      ImageView imageViewStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar == null) {
        break missingId;
      }

      id = R.id.iv_certified_buyer;
      ImageView ivCertifiedBuyer = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifiedBuyer == null) {
        break missingId;
      }

      id = R.id.label_success;
      HulkTextView labelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (labelSuccess == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_review_images;
      RecyclerView rvReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewImages == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The root is passed twice, as rootView and as cardView, matching the assignment at the top
      // of the block.
      return new ItemProductDetailReviewBinding((MaterialCardView) rootView, cardView, divider,
          imageViewStar, ivCertifiedBuyer, labelSuccess, mainLayout, rvReviewImages, topBar, tvDate,
          tvDescription, tvHelpful, tvName, tvNotHelpful, tvRating, tvTitle);
    }
    // Lookups run from divider through tv_title. If both tv_rating and tv_title are missing, only
    // tv_rating is named, because its break comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
