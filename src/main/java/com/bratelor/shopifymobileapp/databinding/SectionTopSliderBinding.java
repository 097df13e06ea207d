/*
 * Binds the section_top_slider layout: a ConstraintLayout root with a LinearLayout of dots and a
 * ViewPager. The root is exposed both through getRoot and through the constraintLayout field. bind
 * casts the root first, then requires linearDot and top_slider_pager by id in that order. It
 * throws NullPointerException naming the first one absent.
 */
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
import androidx.viewpager.widget.ViewPager;

import com.bratelor.shopifymobileapp.R;

public final class SectionTopSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Only the container is bound; nothing here adds or reads any children it holds.
   */
  @NonNull
  public final LinearLayout linearDot;

  @NonNull
  public final ViewPager topSliderPager;

  private SectionTopSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearDot,
      @NonNull ViewPager topSliderPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearDot = linearDot;
    this.topSliderPager = topSliderPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTopSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTopSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root that bind casts. Attachment
    // follows by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_top_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTopSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // By this point the cast has already run, so a root of another type throws ClassCastException
    // before either lookup.
    int id;
    missingId: {
      id = R.id.linearDot;
      LinearLayout linearDot = ViewBindings.findChildViewById(rootView, id);
      if (linearDot == null) {
        break missingId;
      }

      // Reached only when linearDot exists. With both children missing, the message names
      // linearDot.
      id = R.id.top_slider_pager;
      ViewPager topSliderPager = ViewBindings.findChildViewById(rootView, id);
      if (topSliderPager == null) {
        break missingId;
      }

      return new SectionTopSliderBinding((ConstraintLayout) rootView, constraintLayout, linearDot,
          topSliderPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
