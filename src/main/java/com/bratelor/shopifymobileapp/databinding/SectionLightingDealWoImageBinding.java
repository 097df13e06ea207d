/*
 * Holds typed references to the views of the section_lighting_deal_wo_image layout: a
 * ConstraintLayout root, a shop-now HulkButton, containers for days, hours, minutes and seconds, a
 * timer row, and text views for the countdown values, their labels, and sale and discount labels.
 * Unlike the image variant, it has no card, banner image or spacer, and it exposes the root only
 * through getRoot. inflate builds the tree and passes its root to bind. bind resolves seventeen
 * children by ID before constructing the binding and throws a NullPointerException naming the
 * first one it cannot find.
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

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionLightingDealWoImageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; a root of another type fails with
   * ClassCastException only after all seventeen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A HulkButton here, while the image variant binds the same ID as a Space, so only this
   * binding's field can be used as a button.
   */
  @NonNull
  public final HulkButton buttonShopNow;

  @NonNull
  public final ConstraintLayout constraintDays;

  @NonNull
  public final ConstraintLayout constraintHours;

  @NonNull
  public final ConstraintLayout constraintMinutes;

  @NonNull
  public final ConstraintLayout constraintSeconds;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final HulkTextView tvDays;

  @NonNull
  public final HulkTextView tvHours;

  @NonNull
  public final HulkTextView tvLabelDays;

  @NonNull
  public final HulkTextView tvLabelDiscount;

  @NonNull
  public final HulkTextView tvLabelHours;

  @NonNull
  public final HulkTextView tvLabelMinutes;

  @NonNull
  public final HulkTextView tvLabelSale;

  @NonNull
  public final HulkTextView tvLabelSeconds;

  @NonNull
  public final HulkTextView tvMinutes;

  @NonNull
  public final HulkTextView tvSeconds;

  /**
   * Arguments arrive from bind in this exact order; because several share ConstraintLayout or
   * HulkTextView, reordering them compiles but silently binds the wrong views.
   */
  private SectionLightingDealWoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton buttonShopNow, @NonNull ConstraintLayout constraintDays,
      @NonNull ConstraintLayout constraintHours, @NonNull ConstraintLayout constraintMinutes,
      @NonNull ConstraintLayout constraintSeconds, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout timerLayout, @NonNull HulkTextView tvDays,
      @NonNull HulkTextView tvHours, @NonNull HulkTextView tvLabelDays,
      @NonNull HulkTextView tvLabelDiscount, @NonNull HulkTextView tvLabelHours,
      @NonNull HulkTextView tvLabelMinutes, @NonNull HulkTextView tvLabelSale,
      @NonNull HulkTextView tvLabelSeconds, @NonNull HulkTextView tvMinutes,
      @NonNull HulkTextView tvSeconds) {
    this.rootView = rootView;
    this.buttonShopNow = buttonShopNow;
    this.constraintDays = constraintDays;
    this.constraintHours = constraintHours;
    this.constraintMinutes = constraintMinutes;
    this.constraintSeconds = constraintSeconds;
    this.mainLayout = mainLayout;
    this.timerLayout = timerLayout;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvLabelDays = tvLabelDays;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelHours = tvLabelHours;
    this.tvLabelMinutes = tvLabelMinutes;
    this.tvLabelSale = tvLabelSale;
    this.tvLabelSeconds = tvLabelSeconds;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLightingDealWoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLightingDealWoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root, which bind needs; a
    // non-null parent is used only for layout params at this point.
    View root = inflater.inflate(R.layout.section_lighting_deal_wo_image, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLightingDealWoImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly that view. For
    // example, if timer_layout is absent, the six lookups before it succeed and the exception
    // names timer_layout.
    missingId: {
      id = R.id.buttonShopNow;
      // findChildViewById searches only below the root and yields null when the ID is absent,
      // which drives each break.
      HulkButton buttonShopNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShopNow == null) {
        break missingId;
      }

      id = R.id.constraintDays;
      ConstraintLayout constraintDays = ViewBindings.findChildViewById(rootView, id);
      if (constraintDays == null) {
        break missingId;
      }

      id = R.id.constraintHours;
      ConstraintLayout constraintHours = ViewBindings.findChildViewById(rootView, id);
      if (constraintHours == null) {
        break missingId;
      }

      id = R.id.constraintMinutes;
      ConstraintLayout constraintMinutes = ViewBindings.findChildViewById(rootView, id);
      if (constraintMinutes == null) {
        break missingId;
      }

      id = R.id.constraintSeconds;
      ConstraintLayout constraintSeconds = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeconds == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tv_days;
      HulkTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      HulkTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_label_days;
      HulkTextView tvLabelDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDays == null) {
        break missingId;
      }

      id = R.id.tv_label_discount;
      HulkTextView tvLabelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.id.tv_label_hours;
      HulkTextView tvLabelHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHours == null) {
        break missingId;
      }

      id = R.id.tv_label_minutes;
      HulkTextView tvLabelMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMinutes == null) {
        break missingId;
      }

      id = R.id.tv_label_sale;
      HulkTextView tvLabelSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSale == null) {
        break missingId;
      }

      id = R.id.tv_label_seconds;
      HulkTextView tvLabelSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSeconds == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      HulkTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      HulkTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast happens only once every child is found, so a missing child is reported before a
      // wrong root type.
      return new SectionLightingDealWoImageBinding((ConstraintLayout) rootView, buttonShopNow,
          constraintDays, constraintHours, constraintMinutes, constraintSeconds, mainLayout,
          timerLayout, tvDays, tvHours, tvLabelDays, tvLabelDiscount, tvLabelHours, tvLabelMinutes,
          tvLabelSale, tvLabelSeconds, tvMinutes, tvSeconds);
    }
    // getResourceName turns the integer ID into a package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails on creation and no binding
    // ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
