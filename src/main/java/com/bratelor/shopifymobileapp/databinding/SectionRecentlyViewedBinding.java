/*
 * Binds the section_recently_viewed layout, a FrameLayout holding three included sections: a
 * carousel, a grid and a slider. Each included view is found by id and then wrapped by its own
 * binding's bind, so those fields are nested binding objects rather than raw views. A missing
 * include throws NullPointerException here. A missing view inside an include throws from that
 * nested bind with the inner id. mainLayout and getRoot return the same FrameLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class SectionRecentlyViewedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SectionBestSellerCarouselBinding carouselLayout;

  @NonNull
  public final SectionFeaturedCollectionGridBinding gridLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final SectionFeaturedCollectionBinding sliderLayout;

  private SectionRecentlyViewedBinding(@NonNull FrameLayout rootView,
      @NonNull SectionBestSellerCarouselBinding carouselLayout,
      @NonNull SectionFeaturedCollectionGridBinding gridLayout,
      @NonNull FrameLayout mainLayout,
      @NonNull SectionFeaturedCollectionBinding sliderLayout) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.gridLayout = gridLayout;
    this.mainLayout = mainLayout;
    this.sliderLayout = sliderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attach is false in the inflater call so root stays the
    // FrameLayout that bind expects. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.section_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRecentlyViewedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.carousel_layout;
      View carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup. A fault inside the carousel is therefore
      // raised before grid_layout is even looked up.
      SectionBestSellerCarouselBinding binding_carouselLayout = SectionBestSellerCarouselBinding.bind(carouselLayout);

      id = R.id.grid_layout;
      View gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      SectionFeaturedCollectionGridBinding binding_gridLayout = SectionFeaturedCollectionGridBinding.bind(gridLayout);

      // The root is itself the mainLayout view, so no lookup is needed. A root that is not a
      // FrameLayout throws ClassCastException here, after the carousel and grid were already
      // bound.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.slider_layout;
      View sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }
      SectionFeaturedCollectionBinding binding_sliderLayout = SectionFeaturedCollectionBinding.bind(sliderLayout);

      // Reached only when all three includes and their nested bindings succeeded.
      return new SectionRecentlyViewedBinding((FrameLayout) rootView, binding_carouselLayout,
          binding_gridLayout, mainLayout, binding_sliderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
