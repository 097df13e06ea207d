/*
 * Binds the item_your_address layout, whose root is a card, to typed references for thirteen child
 * views. These are the name, full address, state, country and mobile texts, the default label and
 * its layout, the edit layout with edit and delete buttons, the select image and two plain views.
 * Both inflate overloads end in bind, which can also be called directly on a view already inflated
 * from this layout. bind resolves the children in a fixed order and either returns an instance
 * holding all of them or throws a NullPointerException naming the first missing id. No partly
 * bound instance is ever built.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemYourAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind's cast requires it to be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final HulkTextView labelDefault;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final View mView;

  @NonNull
  public final HulkTextView tvCountry;

  @NonNull
  public final HulkButton tvDelete;

  @NonNull
  public final HulkButton tvEdit;

  @NonNull
  public final HulkTextView tvFullAddress;

  @NonNull
  public final HulkTextView tvMobile;

  @NonNull
  public final HulkTextView tvPersonFullName;

  @NonNull
  public final HulkTextView tvState;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after every argument has been checked as non-null.
   */
  private ItemYourAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout editLayout, @NonNull ImageView ivSelect,
      @NonNull HulkTextView labelDefault, @NonNull LinearLayout layoutDefault,
      @NonNull View mView, @NonNull HulkTextView tvCountry, @NonNull HulkButton tvDelete,
      @NonNull HulkButton tvEdit, @NonNull HulkTextView tvFullAddress,
      @NonNull HulkTextView tvMobile, @NonNull HulkTextView tvPersonFullName,
      @NonNull HulkTextView tvState, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.ivSelect = ivSelect;
    this.labelDefault = labelDefault;
    this.layoutDefault = layoutDefault;
    this.mView = mView;
    this.tvCountry = tvCountry;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFullAddress = tvFullAddress;
    this.tvMobile = tvMobile;
    this.tvPersonFullName = tvPersonFullName;
    this.tvState = tvState;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYourAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself rather than the parent. When
    // attaching is requested, the card is added to the parent by hand on the next lines.
    View root = inflater.inflate(R.layout.item_your_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this block with id still set to the failing id. For example, if
    // tv_country is missing, the five lookups before it succeed and the thrown message names
    // tv_country.
    missingId: {
      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.label_default;
      HulkTextView labelDefault = ViewBindings.findChildViewById(rootView, id);
      if (labelDefault == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      // This id is spelled mView rather than in the snake case of the other ids, so the layout's
      // view must carry exactly that id.
      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.tv_country;
      HulkTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The tv_delete and tv_edit ids are assigned to HulkButton. A view with either id that is
      // not a HulkButton fails with ClassCastException at the assignment rather than with the
      // missing-view exception.
      id = R.id.tv_delete;
      HulkButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      HulkButton tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_full_address;
      HulkTextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      HulkTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_person_full_name;
      HulkTextView tvPersonFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFullName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      HulkTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemYourAddressBinding((MaterialCardView) rootView, editLayout, ivSelect,
          labelDefault, layoutDefault, mView, tvCountry, tvDelete, tvEdit, tvFullAddress, tvMobile,
          tvPersonFullName, tvState, viewDivider);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
