/*
 * Binds the section_featured_collection layout to typed references for its title row, a view-all
 * text, the collection list and two text labels. Both inflate overloads build the tree and pass it
 * to bind. bind looks up every child by id before the private constructor runs, so a binding never
 * holds a null view. The first child that cannot be found in lookup order ends bind with an
 * exception naming it.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionFeaturedCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView buttonViewAll;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView listFeaturedCollection;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HulkTextView tvCollection;

  @NonNull
  public final HulkTextView tvCollectionType;

  private SectionFeaturedCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkTextView buttonViewAll, @NonNull ConstraintLayout infoLayout,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView listFeaturedCollection,
      @NonNull ConstraintLayout mainLayout, @NonNull HulkTextView tvCollection,
      @NonNull HulkTextView tvCollectionType) {
    this.rootView = rootView;
    this.buttonViewAll = buttonViewAll;
    this.infoLayout = infoLayout;
    this.layoutTitle = layoutTitle;
    this.listFeaturedCollection = listFeaturedCollection;
    this.mainLayout = mainLayout;
    this.tvCollection = tvCollection;
    this.tvCollectionType = tvCollectionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, because attaching inside the
    // inflater would return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.section_featured_collection, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFeaturedCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block collects views one by one. A null result breaks out with id set to the
    // failed lookup, so the code after the block only runs on failure. If buttonViewAll is
    // missing, nothing else is searched and buttonViewAll is reported.
    missingId: {
      id = R.id.buttonViewAll;
      HulkTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_featured_collection;
      RecyclerView listFeaturedCollection = ViewBindings.findChildViewById(rootView, id);
      if (listFeaturedCollection == null) {
        break missingId;
      }

      // Taken from the root itself instead of by id. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_collection;
      HulkTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection_type;
      HulkTextView tvCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionType == null) {
        break missingId;
      }

      return new SectionFeaturedCollectionBinding((ConstraintLayout) rootView, buttonViewAll,
          infoLayout, layoutTitle, listFeaturedCollection, mainLayout, tvCollection, tvCollectionType);
    }
    // getResourceName gives the package-qualified name, e.g.
    // com.bratelor.shopifymobileapp:id/tv_collection_type when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
