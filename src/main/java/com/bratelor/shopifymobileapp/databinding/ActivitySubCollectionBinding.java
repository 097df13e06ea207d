/*
 * Binds the sub-collection screen layout and exposes its toolbar binding, banner image and list as
 * typed fields under a CoordinatorLayout root. An inflate overload inflates the layout and passes
 * the root to bind, or callers invoke bind directly. bind checks the appbar, the banner and the
 * list in turn, and throws a NullPointerException naming the first ID it cannot find. Only when
 * all three exist does the private constructor run.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ActivitySubCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field holds the binding returned by LayoutToolbarBinding.bind for the appbar view, not
   * the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final RecyclerView rvSubCollection;

  private ActivitySubCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull ImageView imageViewBanner,
      @NonNull RecyclerView rvSubCollection) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageViewBanner = imageViewBanner;
    this.rvSubCollection = rvSubCollection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so bind receives the
    // layout root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_sub_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break leaves id set to the ID of the failed lookup. For example, a missing list leaves
    // R.id.rv_sub_collection, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.image_view_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.rv_sub_collection;
      RecyclerView rvSubCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCollection == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every lookup succeeds. A root of another
      // type throws ClassCastException at this point.
      return new ActivitySubCollectionBinding((CoordinatorLayout) rootView, binding_appbar,
          imageViewBanner, rvSubCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
