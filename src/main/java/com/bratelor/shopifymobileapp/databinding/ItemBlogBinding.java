/*
 * Binds the item_blog layout: a MaterialCardView root with a ShapeableImageView and three
 * HulkTextView children for date, description and title. Both inflate overloads end in bind, which
 * looks up the four children in order and either returns an instance with every field set or
 * throws on the first one that is absent.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemBlogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivBlogImage;

  @NonNull
  public final HulkTextView tvBlogDate;

  @NonNull
  public final HulkTextView tvBlogDescription;

  @NonNull
  public final HulkTextView tvBlogTitle;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ItemBlogBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivBlogImage, @NonNull HulkTextView tvBlogDate,
      @NonNull HulkTextView tvBlogDescription, @NonNull HulkTextView tvBlogTitle) {
    this.rootView = rootView;
    this.ivBlogImage = ivBlogImage;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogDescription = tvBlogDescription;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // addView attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment inside the call records the ID before searching, so a null result leaves
      // id pointing at the view that failed.
      ShapeableImageView ivBlogImage = ViewBindings.findChildViewById(rootView, id = R.id.iv_blog_image);
      if (ivBlogImage == null) {
        break missingId;
      }

      HulkTextView tvBlogDate = ViewBindings.findChildViewById(rootView, id = R.id.tv_blog_date);
      if (tvBlogDate == null) {
        break missingId;
      }

      HulkTextView tvBlogDescription = ViewBindings.findChildViewById(rootView, id = R.id.tv_blog_description);
      if (tvBlogDescription == null) {
        break missingId;
      }

      HulkTextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_blog_title);
      if (tvBlogTitle == null) {
        break missingId;
      }

      // The MaterialCardView cast happens only after all lookups pass, so a root of the wrong type
      // throws ClassCastException here.
      return new ItemBlogBinding((MaterialCardView) rootView, ivBlogImage, tvBlogDate,
          tvBlogDescription, tvBlogTitle);
    }
    // If tv_blog_description were missing, the message would end in its
    // package:id/tv_blog_description name, and the later lookups would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
