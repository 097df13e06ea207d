/*
 * Binds the adapter_filter_slider_value layout: a RangeSlider, two text views named for the
 * minimum and maximum values, a dash image and a divider, all under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks the five children up by ID in
 * field order and builds an instance only when every one is found. Otherwise it throws, naming the
 * first absent ID.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterFilterSliderValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivDash;

  /**
   * A Material RangeSlider rather than a single-value Slider, so it can carry more than one thumb
   * value.
   */
  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final HulkTextView tvMaxValue;

  @NonNull
  public final HulkTextView tvMinValue;

  private AdapterFilterSliderValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivDash, @NonNull RangeSlider slider,
      @NonNull HulkTextView tvMaxValue, @NonNull HulkTextView tvMinValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDash = ivDash;
    this.slider = slider;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterSliderValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterSliderValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the result is the layout's root. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_filter_slider_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterSliderValueBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_dash;
      AppCompatImageView ivDash = ViewBindings.findChildViewById(rootView, id);
      if (ivDash == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      HulkTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      HulkTextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast fails if the root is not a
      // ConstraintLayout.
      return new AdapterFilterSliderValueBinding((ConstraintLayout) rootView, divider, ivDash,
          slider, tvMaxValue, tvMinValue);
    }
    // For example, a layout with every view except tv_min_value passes four checks and reaches
    // here with a message ending in id/tv_min_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
