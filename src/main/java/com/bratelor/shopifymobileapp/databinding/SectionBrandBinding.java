/*
 * Binds the section_brand layout to typed references for a grid, a slider list and two text views.
 * inflate builds the tree from the layout and passes it to bind, which finds each child by id. The
 * private constructor only receives views that were all found. A missing child makes bind throw
 * with that child's resource name.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.views.ExpandableHeightGridView;

public final class SectionBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableHeightGridView listBrand;

  @NonNull
  public final RecyclerView listBrandSlider;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvLabelBrand;

  private SectionBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableHeightGridView listBrand, @NonNull RecyclerView listBrandSlider,
      @NonNull HulkTextView tvDescription, @NonNull HulkTextView tvLabelBrand) {
    this.rootView = rootView;
    this.listBrand = listBrand;
    this.listBrandSlider = listBrandSlider;
    this.tvDescription = tvDescription;
    this.tvLabelBrand = tvLabelBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // Attachment happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks to the throw with id naming the first missing view in this order. For
    // example, if list_brand_slider is absent, list_brand is found, id becomes list_brand_slider,
    // and the exception names it; later lookups are never tried.
    missingId: {
      id = R.id.list_brand;
      ExpandableHeightGridView listBrand = ViewBindings.findChildViewById(rootView, id);
      if (listBrand == null) {
        break missingId;
      }

      id = R.id.list_brand_slider;
      RecyclerView listBrandSlider = ViewBindings.findChildViewById(rootView, id);
      if (listBrandSlider == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_label_brand;
      HulkTextView tvLabelBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBrand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException even after
      // every child was found.
      return new SectionBrandBinding((ConstraintLayout) rootView, listBrand, listBrandSlider,
          tvDescription, tvLabelBrand);
    }
    // Resolves the failed id to its resource name so the message identifies the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
