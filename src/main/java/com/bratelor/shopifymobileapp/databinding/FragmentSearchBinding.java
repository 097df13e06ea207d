/*
 * Binds the fragment_search layout, exposing sixteen child views plus the root ConstraintLayout as
 * final fields. inflate creates the tree from the layout resource and hands the root to bind. bind
 * resolves each child in a fixed order and stops at the first one missing, reporting its resource
 * name in a NullPointerException. The fields cover a search text box, three RecyclerViews, a
 * loader and a separate progress bar, sorting and filter controls, and nested bindings for the
 * no-internet and no-data layouts. Nothing in the class changes after construction.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An auto-complete text field: the text box that offers drop-down suggestions while typing.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoSearch;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutLoader;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LayoutNoDataBinding layoutPlaceHolder;

  @NonNull
  public final LinearLayout layoutSorting;

  /**
   * Distinct from progressBar: each has its own id and class, so both must exist in the layout.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFacets;

  /**
   * The three lists are separate RecyclerViews with their own ids, so each needs its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final HulkTextView tvFacet;

  @NonNull
  public final HulkTextView tvFilter;

  @NonNull
  public final HulkTextView tvSort;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoSearch,
      @NonNull ConstraintLayout constraintSearch, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutLoader, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LayoutNoDataBinding layoutPlaceHolder, @NonNull LinearLayout layoutSorting,
      @NonNull ContentLoadingProgressBar loader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFacets, @NonNull RecyclerView rvProductList,
      @NonNull RecyclerView rvSuggestions, @NonNull HulkTextView tvFacet,
      @NonNull HulkTextView tvFilter, @NonNull HulkTextView tvSort) {
    // The constructor only stores references. It performs no lookups, so all validation happens in
    // bind before this point.
    this.rootView = rootView;
    this.autoSearch = autoSearch;
    this.constraintSearch = constraintSearch;
    this.divider = divider;
    this.ivClose = ivClose;
    this.layoutLoader = layoutLoader;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.layoutSorting = layoutSorting;
    this.loader = loader;
    this.progressBar = progressBar;
    this.rvFacets = rvFacets;
    this.rvProductList = rvProductList;
    this.rvSuggestions = rvSuggestions;
    this.tvFacet = tvFacet;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the id that could not be found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If auto_search and tv_sort are both missing, only
      // auto_search is reported.
      id = R.id.auto_search;
      AppCompatAutoCompleteTextView autoSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoSearch == null) {
        break missingId;
      }

      id = R.id.constraint_search;
      ConstraintLayout constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase (layoutLoader, progressBar, rvSuggestions), and each
      // must match the layout's id spelling exactly or the lookup returns null.
      id = R.id.layoutLoader;
      LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The no-internet child is bound as the root of its own included-layout binding before the
      // next lookup runs.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.layout_place_holder;
      View layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutPlaceHolder = LayoutNoDataBinding.bind(layoutPlaceHolder);

      id = R.id.layout_sorting;
      LinearLayout layoutSorting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSorting == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_facets;
      RecyclerView rvFacets = ViewBindings.findChildViewById(rootView, id);
      if (rvFacets == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_facet;
      // findChildViewById returns the view cast to the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than the missing-view error.
      HulkTextView tvFacet = ViewBindings.findChildViewById(rootView, id);
      if (tvFacet == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      HulkTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      HulkTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, autoSearch, constraintSearch,
          divider, ivClose, layoutLoader, binding_layoutNoInternet, binding_layoutPlaceHolder,
          layoutSorting, loader, progressBar, rvFacets, rvProductList, rvSuggestions, tvFacet,
          tvFilter, tvSort);
    }
    // The name includes the package and type, so a missing rv_facets yields a message ending in
    // "id/rv_facets".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
