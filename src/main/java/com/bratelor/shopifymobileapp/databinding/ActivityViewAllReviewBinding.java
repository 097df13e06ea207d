/*
 * Binds the layout of the screen that lists all reviews and questions, and exposes twenty typed
 * references, the root included, that callers use instead of repeated lookups. Callers use an
 * inflate overload, which inflates the layout without attaching it and passes its root to bind.
 * bind looks up every required child in alphabetical order of field name and wraps the toolbar in
 * a nested LayoutToolbarBinding. If a lookup returns null, bind throws a NullPointerException
 * naming that ID. The private constructor runs only when every view was found, so each public
 * field is non-null from construction on.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ratingbar.ScaleRatingBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityViewAllReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to CoordinatorLayout only after all children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding built from the appbar view, so toolbar children are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Barrier and Guideline are ConstraintLayout helpers, but bind treats them like any other
   * required view: if either ID is absent, bind throws.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final HulkButton buttonWriteAReview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCloseImage;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutReviewImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ViewPager reviewImagesViewer;

  @NonNull
  public final ShapeableImageView roundedView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final LinearLayout stickyView;

  @NonNull
  public final HulkTextView tabQuestions;

  @NonNull
  public final HulkTextView tabReviews;

  @NonNull
  public final HulkTextView tvProductTitle;

  @NonNull
  public final HulkTextView tvReviewCount;

  @NonNull
  public final HulkTextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores twenty
   * references, none of which is reassigned later.
   */
  private ActivityViewAllReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull Barrier bottomBarrier,
      @NonNull HulkButton buttonWriteAReview, @NonNull Guideline guideline,
      @NonNull ImageView ivCloseImage, @NonNull ConstraintLayout layoutProduct,
      @NonNull RelativeLayout layoutReviewImages, @NonNull ProgressBar progressBar,
      @NonNull ScaleRatingBar ratingBar, @NonNull ViewPager reviewImagesViewer,
      @NonNull ShapeableImageView roundedView, @NonNull RecyclerView rvQuestions,
      @NonNull RecyclerView rvReviews, @NonNull LinearLayout stickyView,
      @NonNull HulkTextView tabQuestions, @NonNull HulkTextView tabReviews,
      @NonNull HulkTextView tvProductTitle, @NonNull HulkTextView tvReviewCount,
      @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBarrier = bottomBarrier;
    this.buttonWriteAReview = buttonWriteAReview;
    this.guideline = guideline;
    this.ivCloseImage = ivCloseImage;
    this.layoutProduct = layoutProduct;
    this.layoutReviewImages = layoutReviewImages;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.reviewImagesViewer = reviewImagesViewer;
    this.roundedView = roundedView;
    this.rvQuestions = rvQuestions;
    this.rvReviews = rvReviews;
    this.stickyView = stickyView;
    this.tabQuestions = tabQuestions;
    this.tabReviews = tabReviews;
    this.tvProductTitle = tvProductTitle;
    this.tvReviewCount = tvReviewCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root's layout attributes therefore get no
    // parent to become layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which is what bind
    // expects. With attachToRoot true the call would return the parent instead.
    View root = inflater.inflate(R.layout.activity_view_all_review, parent, false);
    // Attaching is done by hand after inflation. A null parent here throws, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that failed. Checks run
    // in alphabetical order of field name, so if both tvReviewCount and tvTitle are missing, the
    // break happens at tvReviewCount and only R.id.tvReviewCount is reported.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar is wrapped right after it is found, before the barrier lookup. The stored field
      // is this binding, not the raw view.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.buttonWriteAReview;
      HulkButton buttonWriteAReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteAReview == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCloseImage;
      ImageView ivCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImage == null) {
        break missingId;
      }

      // findChildViewById returns a generic type. If the view with this ID is not a
      // ConstraintLayout, the assignment throws ClassCastException instead of breaking out of the
      // block, and the same holds for every typed lookup here.
      id = R.id.layout_product;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layout_review_images;
      RelativeLayout layoutReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewImages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewImagesViewer;
      ViewPager reviewImagesViewer = ViewBindings.findChildViewById(rootView, id);
      if (reviewImagesViewer == null) {
        break missingId;
      }

      id = R.id.roundedView;
      ShapeableImageView roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tab_questions;
      HulkTextView tabQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tabQuestions == null) {
        break missingId;
      }

      id = R.id.tab_reviews;
      HulkTextView tabReviews = ViewBindings.findChildViewById(rootView, id);
      if (tabReviews == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      HulkTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      HulkTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed, so the root is cast and the twenty references are handed to the
      // private constructor in field order.
      return new ActivityViewAllReviewBinding((CoordinatorLayout) rootView, binding_appbar,
          bottomBarrier, buttonWriteAReview, guideline, ivCloseImage, layoutProduct,
          layoutReviewImages, progressBar, ratingBar, reviewImagesViewer, roundedView, rvQuestions,
          rvReviews, stickyView, tabQuestions, tabReviews, tvProductTitle, tvReviewCount, tvTitle);
    }
    // This line runs only after a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
