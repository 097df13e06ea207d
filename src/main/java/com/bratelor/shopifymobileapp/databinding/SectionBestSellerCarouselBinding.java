package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Holds the views of R.layout.section_best_seller_carousel so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class SectionBestSellerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView buttonViewAll;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HulkTextView tvCollection;

  @NonNull
  public final HulkTextView tvCollectionType;

  private SectionBestSellerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkTextView buttonViewAll, @NonNull LinearLayout layoutTitle,
      @NonNull ConstraintLayout mainLayout, @NonNull ViewPager2 pager,
      @NonNull HulkTextView tvCollection, @NonNull HulkTextView tvCollectionType) {
    this.rootView = rootView;
    this.buttonViewAll = buttonViewAll;
    this.layoutTitle = layoutTitle;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.tvCollection = tvCollection;
    this.tvCollectionType = tvCollectionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBestSellerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static SectionBestSellerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_best_seller_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static SectionBestSellerCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonViewAll;
      HulkTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is taken by cast rather than looked up.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      HulkTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_type;
      HulkTextView tvCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionType == null) {
        break missingId;
      }

      return new SectionBestSellerCarouselBinding((ConstraintLayout) rootView, buttonViewAll,
          layoutTitle, mainLayout, pager, tvCollection, tvCollectionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
