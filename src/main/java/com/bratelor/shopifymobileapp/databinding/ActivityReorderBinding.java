/*
 * Binds the views of the activity_reorder layout: two buttons, a notes card with an edit field,
 * total labels, an offer bar, a product list, a progress bar, and the no-internet and no-data
 * sub-layouts. inflate builds the view tree and always passes the layout root, not the parent, to
 * bind. bind resolves twenty children in a fixed order. It wraps the two included sub-layouts in
 * nested bindings and builds the object only if all twenty are present. The first id that cannot
 * be found ends the lookups, and bind reports it through a NullPointerException. The root must be
 * a CoordinatorLayout, which bind casts for the rootView field.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * All fields are final and non-null once an instance exists, because the private constructor is
 * reached only after every lookup in bind has succeeded.
 */
public final class ActivityReorderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The toolbar sub-layout wrapped in its own binding, not the bare view.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final HulkButton buttonAddToCart;

  @NonNull
  public final HulkButton buttonReorder;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Unlike the same-named field in the other bindings, container here is a ConstraintLayout found
   * by id, and it is a different object from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * divider is typed as a plain View, so bind only checks that the id exists and not what kind of
   * view it is.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HulkEditText etNotes;

  @NonNull
  public final HulkTextView labelNotes;

  @NonNull
  public final HulkTextView labelTotal;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final MaterialCardView layoutNotes;

  /**
   * The no-data sub-layout, held as its own binding. tvPlaceHolder is a separate text view that
   * bind looks up on its own.
   */
  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView reorderOfferBar;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final LinearLayout stickyView;

  /**
   * tvOfferBar is a platform TextView, unlike the other text fields, so the layout can hold any
   * TextView subclass under this id.
   */
  @NonNull
  public final TextView tvOfferBar;

  @NonNull
  public final HulkTextView tvPlaceHolder;

  @NonNull
  public final HulkTextView tvTotal;

  @NonNull
  public final LinearLayout viewOfferBar;

  /**
   * Many parameters share a type (two HulkButton, two ConstraintLayout, four HulkTextView, two
   * MaterialCardView, two LinearLayout). Swapping two of them in bind's call would still compile
   * but would wire fields to the wrong views, so the argument order must match this list.
   */
  private ActivityReorderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull HulkButton buttonAddToCart,
      @NonNull HulkButton buttonReorder, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull HulkEditText etNotes,
      @NonNull HulkTextView labelNotes, @NonNull HulkTextView labelTotal,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull MaterialCardView layoutNotes,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull ProgressBar progressBar,
      @NonNull MaterialCardView reorderOfferBar, @NonNull RecyclerView rvProductsList,
      @NonNull LinearLayout stickyView, @NonNull TextView tvOfferBar,
      @NonNull HulkTextView tvPlaceHolder, @NonNull HulkTextView tvTotal,
      @NonNull LinearLayout viewOfferBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonAddToCart = buttonAddToCart;
    this.buttonReorder = buttonReorder;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.divider = divider;
    this.etNotes = etNotes;
    this.labelNotes = labelNotes;
    this.labelTotal = labelTotal;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNotes = layoutNotes;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.progressBar = progressBar;
    this.reorderOfferBar = reorderOfferBar;
    this.rvProductsList = rvProductsList;
    this.stickyView = stickyView;
    this.tvOfferBar = tvOfferBar;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvTotal = tvTotal;
    this.viewOfferBar = viewOfferBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root CoordinatorLayout, which is the view a screen passes to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. With true, inflate would return the parent, and bind would
    // then look for these ids under the wrong root.
    View root = inflater.inflate(R.layout.activity_reorder, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReorderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.buttonAddToCart;
      // findChildViewById is generic, so the assignment fixes the expected type. A view of another
      // type under this id throws ClassCastException here instead of breaking out.
      HulkButton buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCart == null) {
        break missingId;
      }

      id = R.id.buttonReorder;
      HulkButton buttonReorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReorder == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_notes;
      HulkEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.label_notes;
      HulkTextView labelNotes = ViewBindings.findChildViewById(rootView, id);
      if (labelNotes == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      HulkTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so the no-internet sub-layout is
      // resolved right after its own root is found.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_notes;
      MaterialCardView layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      // The no-data sub-layout is bound as soon as its root is found, before the remaining lookups
      // continue.
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reorder_offer_bar;
      MaterialCardView reorderOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (reorderOfferBar == null) {
        break missingId;
      }

      id = R.id.rvProductsList;
      RecyclerView rvProductsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.stickyView;
      LinearLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.tv_offer_bar;
      TextView tvOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBar == null) {
        break missingId;
      }

      id = R.id.tvPlaceHolder;
      HulkTextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      HulkTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_offer_bar;
      LinearLayout viewOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all twenty lookups have passed. A root of
      // another type throws ClassCastException at this point.
      return new ActivityReorderBinding((CoordinatorLayout) rootView, binding_appbar,
          buttonAddToCart, buttonReorder, constraintLayout, container, divider, etNotes, labelNotes,
          labelTotal, binding_layoutNoInternet, layoutNotes, binding_layoutPlaceHolder, progressBar,
          reorderOfferBar, rvProductsList, stickyView, tvOfferBar, tvPlaceHolder, tvTotal,
          viewOfferBar);
    }
    // The reported name follows the lookup order. For example, if both et_notes and tvTotal are
    // absent, the message names et_notes, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
