/*
 * Binds the section_blog layout to typed references for its views. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by id and hands them to
 * the private constructor. A binding therefore only ever holds non-null views. Any missing child
 * makes bind throw instead of returning a partial binding.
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

public final class SectionBlogBinding implements ViewBinding {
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

  private SectionBlogBinding(@NonNull ConstraintLayout rootView,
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
  public static SectionBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params can be derived from it. Attaching is left to addView
    // below because with attachToRoot true the inflater returns parent rather than the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.section_blog, parent, false);
    // Whenever attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBlogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the throw with id still holding the view that
    // was not found. Only full success returns from inside. Lookups run in this order, so if
    // tv_collection and tv_collection_type are both absent, the error names tv_collection.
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

      // The root itself serves as mainLayout, so no lookup is needed. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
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

      return new SectionBlogBinding((ConstraintLayout) rootView, buttonViewAll, infoLayout,
          layoutTitle, listFeaturedCollection, mainLayout, tvCollection, tvCollectionType);
    }
    // Converts the numeric id into its resource name for the message, e.g. a missing info_layout
    // is reported as com.bratelor.shopifymobileapp:id/info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
