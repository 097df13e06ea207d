/*
 * Holds the views of the item_review_image_pager layout: a ConstraintLayout root containing a
 * PhotoView for images and an ExoPlayer PlayerView for video. bind takes the root itself as
 * constraintLayout, then finds the two media views by ID. If either is absent, bind throws with
 * the first missing ID. Both inflate overloads end in bind.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bratelor.shopifymobileapp.R;

public final class ItemReviewImagePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by cast rather than looked up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PhotoView reviewImage;

  @NonNull
  public final PlayerView videoView;

  private ItemReviewImagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull PhotoView reviewImage,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.reviewImage = reviewImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, addView
    // attaches the item and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewImagePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.review_image;
      PhotoView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Both media views are required, so a layout without videoView makes bind throw even when
      // review_image is found.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemReviewImagePagerBinding((ConstraintLayout) rootView, constraintLayout,
          reviewImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
