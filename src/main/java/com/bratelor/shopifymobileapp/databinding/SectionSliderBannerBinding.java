/*
 * Binds the section_slider_banner layout: a ConstraintLayout root holding one ViewPager2, exposed
 * as slideList. inflate builds the tree and passes its root to bind. bind throws
 * NullPointerException naming slide_list if it is absent, and casts the root only after the lookup
 * succeeds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.shopifymobileapp.R;

public final class SectionSliderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewPager2, not the older ViewPager that the top-slider and view-pager bindings in this
   * package hold.
   */
  @NonNull
  public final ViewPager2 slideList;

  private SectionSliderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 slideList) {
    this.rootView = rootView;
    this.slideList = slideList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSliderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSliderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so root is the inflated ConstraintLayout. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.section_slider_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSliderBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.slide_list;
      ViewPager2 slideList = ViewBindings.findChildViewById(rootView, id);
      if (slideList == null) {
        break missingId;
      }

      // A wrong root type throws ClassCastException here, only after slide_list was found.
      return new SectionSliderBannerBinding((ConstraintLayout) rootView, slideList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
