/*
 * Holds typed references to the views of the section_lighting_deal_with_image layout: a
 * ConstraintLayout root, a card, a sale banner image, sale and discount labels, a timer row,
 * containers for days, hours, minutes and seconds, and text views for those values and their
 * labels. inflate builds the tree and hands its root to bind. bind resolves twenty children by ID
 * in a fixed order and constructs the binding only after all of them are found. A missing child
 * aborts binding with a NullPointerException that names the first absent ID.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionLightingDealWithImageBinding implements ViewBinding {
  /**
   * Holds the same object as constraintLayout; both come from the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Space in this layout, while the layout without an image binds the same ID as a
   * HulkButton. Code shared between the two bindings therefore cannot rely on this field's type.
   */
  @NonNull
  public final Space buttonShopNow;

  @NonNull
  public final ConstraintLayout constraintDays;

  @NonNull
  public final ConstraintLayout constraintHours;

  /**
   * Not looked up by ID: it is the root view, so changes to it, such as visibility or padding, act
   * on the whole section.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintMinutes;

  @NonNull
  public final ConstraintLayout constraintSeconds;

  @NonNull
  public final MaterialCardView dealCard;

  @NonNull
  public final ImageView ivSaleBanner;

  /**
   * Found through findChildViewById, so it is a descendant of the root and a different view from
   * rootView and constraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Space spacer;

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
   * bind passes the arguments in exactly this order. Many of them share the ConstraintLayout or
   * HulkTextView type, so swapping two of them on either side still compiles but binds the wrong
   * views.
   */
  private SectionLightingDealWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space buttonShopNow, @NonNull ConstraintLayout constraintDays,
      @NonNull ConstraintLayout constraintHours, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintMinutes, @NonNull ConstraintLayout constraintSeconds,
      @NonNull MaterialCardView dealCard, @NonNull ImageView ivSaleBanner,
      @NonNull ConstraintLayout mainLayout, @NonNull Space spacer,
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
    this.constraintLayout = constraintLayout;
    this.constraintMinutes = constraintMinutes;
    this.constraintSeconds = constraintSeconds;
    this.dealCard = dealCard;
    this.ivSaleBanner = ivSaleBanner;
    this.mainLayout = mainLayout;
    this.spacer = spacer;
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
  public static SectionLightingDealWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLightingDealWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not parent, is what reaches bind; attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.section_lighting_deal_with_image, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLightingDealWithImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed. For
    // example, if tv_label_sale is absent, the sixteen lookups before it succeed and only
    // tv_label_sale is reported. Other missing views later in the order are not reported until
    // that one is fixed.
    missingId: {
      id = R.id.buttonShopNow;
      // findChildViewById returns null when no descendant of the root has this ID; the root's own
      // ID is not checked, which is why constraintLayout is taken from the root directly.
      Space buttonShopNow = ViewBindings.findChildViewById(rootView, id);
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

      // The root view itself is the constraintLayout binding
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.deal_card;
      MaterialCardView dealCard = ViewBindings.findChildViewById(rootView, id);
      if (dealCard == null) {
        break missingId;
      }

      id = R.id.iv_sale_banner;
      ImageView ivSaleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleBanner == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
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

      // The root is cast here as well as for constraintLayout, so rootView and constraintLayout
      // refer to one object. A root of another type has already failed earlier, at the
      // constraintLayout cast.
      return new SectionLightingDealWithImageBinding((ConstraintLayout) rootView, buttonShopNow,
          constraintDays, constraintHours, constraintLayout, constraintMinutes, constraintSeconds,
          dealCard, ivSaleBanner, mainLayout, spacer, timerLayout, tvDays, tvHours, tvLabelDays,
          tvLabelDiscount, tvLabelHours, tvLabelMinutes, tvLabelSale, tvLabelSeconds, tvMinutes,
          tvSeconds);
    }
    // getResourceName converts the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the missing view at the inflate or bind call, not later on the first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
