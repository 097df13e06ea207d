/*
 * Binds the section_featured_collection_grid layout, whose root is a LinearLayout, to typed
 * references for a view-more button, the collection list and two text labels. inflate builds the
 * tree and hands it to bind. bind finds each child by id and constructs the binding only once all
 * are present; otherwise it throws with the missing view's name.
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
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionFeaturedCollectionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkButton buttonViewMore;

  @NonNull
  public final RecyclerView listFeaturedCollection;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HulkTextView tvCollection;

  @NonNull
  public final HulkTextView tvCollectionType;

  private SectionFeaturedCollectionGridBinding(@NonNull LinearLayout rootView,
      @NonNull HulkButton buttonViewMore, @NonNull RecyclerView listFeaturedCollection,
      @NonNull LinearLayout mainLayout, @NonNull HulkTextView tvCollection,
      @NonNull HulkTextView tvCollectionType) {
    this.rootView = rootView;
    this.buttonViewMore = buttonViewMore;
    this.listFeaturedCollection = listFeaturedCollection;
    this.mainLayout = mainLayout;
    this.tvCollection = tvCollection;
    this.tvCollectionType = tvCollectionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFeaturedCollectionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFeaturedCollectionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own root. When attachToParent is
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.section_featured_collection_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFeaturedCollectionGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks to the throw with id naming it. Lookups stop at the first failure, so
    // with buttonViewMore and tv_collection both absent, only buttonViewMore is reported.
    missingId: {
      id = R.id.buttonViewMore;
      HulkButton buttonViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = R.id.list_featured_collection;
      RecyclerView listFeaturedCollection = ViewBindings.findChildViewById(rootView, id);
      if (listFeaturedCollection == null) {
        break missingId;
      }

      // No lookup is needed because the root is the main layout. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      return new SectionFeaturedCollectionGridBinding((LinearLayout) rootView, buttonViewMore,
          listFeaturedCollection, mainLayout, tvCollection, tvCollectionType);
    }
    // Reports the name of the last id tried, which is the missing one, since id is only reassigned
    // just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
