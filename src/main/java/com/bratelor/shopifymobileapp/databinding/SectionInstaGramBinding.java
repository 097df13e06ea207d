/*
 * Binds the section_insta_gram layout to typed view references: a LinearLayout root, grid and
 * slide title containers, a RecyclerView, and heading and user-profile text views for both the
 * grid and slide variants. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child by ID and only then calls the private constructor, so a
 * returned binding has every field set. If a child is absent, bind stops at the first missing ID
 * in its fixed lookup order and throws a NullPointerException naming it.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Class containing the binding properties for the insta gram section layout
 */
public final class SectionInstaGramBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
   * has another type fails with a ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout instagramSectionGridTitleContainer;

  @NonNull
  public final LinearLayout instagramSectionSlideTitleContainer;

  @NonNull
  public final RecyclerView rvInsta;

  @NonNull
  public final HulkTextView tvInstaHeadingGrid;

  @NonNull
  public final HulkTextView tvInstaHeadingSlide;

  @NonNull
  public final HulkTextView tvInstaUserProfileGrid;

  @NonNull
  public final HulkTextView tvInstaUserProfileSlide;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private SectionInstaGramBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout instagramSectionGridTitleContainer,
      @NonNull LinearLayout instagramSectionSlideTitleContainer, @NonNull RecyclerView rvInsta,
      @NonNull HulkTextView tvInstaHeadingGrid, @NonNull HulkTextView tvInstaHeadingSlide,
      @NonNull HulkTextView tvInstaUserProfileGrid,
      @NonNull HulkTextView tvInstaUserProfileSlide) {
    this.rootView = rootView;
    this.instagramSectionGridTitleContainer = instagramSectionGridTitleContainer;
    this.instagramSectionSlideTitleContainer = instagramSectionSlideTitleContainer;
    this.rvInsta = rvInsta;
    this.tvInstaHeadingGrid = tvInstaHeadingGrid;
    this.tvInstaHeadingSlide = tvInstaHeadingSlide;
    this.tvInstaUserProfileGrid = tvInstaUserProfileGrid;
    this.tvInstaUserProfileSlide = tvInstaUserProfileSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; this is the same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static SectionInstaGramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionInstaGramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the new layout root rather than parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.section_insta_gram, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionInstaGramBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id holding the
    // ID that was not found. For example, if rv_insta is absent, the two container lookups succeed
    // and the exception names rv_insta.
    missingId: {
      id = R.id.instagram_section_grid_title_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; each null check relies on that.
      LinearLayout instagramSectionGridTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (instagramSectionGridTitleContainer == null) {
        break missingId;
      }

      id = R.id.instagram_section_slide_title_container;
      LinearLayout instagramSectionSlideTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (instagramSectionSlideTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_insta;
      RecyclerView rvInsta = ViewBindings.findChildViewById(rootView, id);
      if (rvInsta == null) {
        break missingId;
      }

      id = R.id.tv_insta_heading_grid;
      HulkTextView tvInstaHeadingGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaHeadingGrid == null) {
        break missingId;
      }

      id = R.id.tv_insta_heading_slide;
      HulkTextView tvInstaHeadingSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaHeadingSlide == null) {
        break missingId;
      }

      id = R.id.tv_insta_user_profile_grid;
      HulkTextView tvInstaUserProfileGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaUserProfileGrid == null) {
        break missingId;
      }

      id = R.id.tv_insta_user_profile_slide;
      HulkTextView tvInstaUserProfileSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaUserProfileSlide == null) {
        break missingId;
      }

      return new SectionInstaGramBinding((LinearLayout) rootView,
          instagramSectionGridTitleContainer, instagramSectionSlideTitleContainer, rvInsta,
          tvInstaHeadingGrid, tvInstaHeadingSlide, tvInstaUserProfileGrid, tvInstaUserProfileSlide);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message is
    // readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
