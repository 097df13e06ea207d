/*
 * Holds the views of the item_rectangle_collection_large layout, whose root is a FrameLayout, so
 * callers reach six descendant views through final fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * ID and constructs the holder only when all six are found; otherwise it throws, naming the first
 * ID that was missing. getRoot hands back the same FrameLayout that bind received.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemRectangleCollectionLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewCollectionImage;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout squareFrameLayout;

  @NonNull
  public final HulkTextView tvCollectionBelow;

  @NonNull
  public final HulkTextView tvCollectionOver;

  private ItemRectangleCollectionLargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewCollectionImage, @NonNull MaterialCardView mainCard,
      @NonNull View overlay, @NonNull ConstraintLayout squareFrameLayout,
      @NonNull HulkTextView tvCollectionBelow, @NonNull HulkTextView tvCollectionOver) {
    this.rootView = rootView;
    this.imageViewCollectionImage = imageViewCollectionImage;
    this.mainCard = mainCard;
    this.overlay = overlay;
    this.squareFrameLayout = squareFrameLayout;
    this.tvCollectionBelow = tvCollectionBelow;
    this.tvCollectionOver = tvCollectionOver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemRectangleCollectionLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectangleCollectionLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and addView below does the attaching, so the returned binding wraps the item root rather
    // than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_rectangle_collection_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectangleCollectionLargeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found; because lookups run in this order, only the first missing view is reported.
    missingId: {
      id = R.id.imageViewCollectionImage;
      ImageView imageViewCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollectionImage == null) {
        break missingId;
      }

      id = R.id.mainCard;
      MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.squareFrameLayout;
      ConstraintLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection_below;
      HulkTextView tvCollectionBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionBelow == null) {
        break missingId;
      }

      id = R.id.tv_collection_over;
      HulkTextView tvCollectionOver = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionOver == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemRectangleCollectionLargeBinding((FrameLayout) rootView, imageViewCollectionImage,
          mainCard, overlay, squareFrameLayout, tvCollectionBelow, tvCollectionOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
