/*
 * Binds the pager collection item layout, a FrameLayout root holding one RecyclerView. inflate
 * creates the tree from R.layout.item_pager_collection, and bind checks that rv_collection is
 * present before it builds the object. Callers then reach the list through rvCollection and the
 * frame through getRoot.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ItemPagerCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCollection;

  private ItemPagerCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCollection) {
    this.rootView = rootView;
    this.rvCollection = rvCollection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With false, the FrameLayout itself comes
    // back for bind, and attaching happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pager_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required child. If rv_collection is not found under the root, control
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPagerCollectionBinding((FrameLayout) rootView, rvCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
