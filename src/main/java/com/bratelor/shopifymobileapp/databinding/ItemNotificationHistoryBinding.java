/*
 * Binds the item_notification_history layout, a MaterialCardView root with a ShapeableImageView
 * and three text views for heading, body and date. The inflate overloads build the tree and pass
 * it to bind. bind resolves iv_image, tv_body, tv_date and tv_heading in that order before
 * constructing the binding.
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

public final class ItemNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final HulkTextView tvBody;

  @NonNull
  public final HulkTextView tvDate;

  @NonNull
  public final HulkTextView tvHeading;

  private ItemNotificationHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivImage, @NonNull HulkTextView tvBody,
      @NonNull HulkTextView tvDate, @NonNull HulkTextView tvHeading) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the root is added to it
    // here, before bind runs, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_body;
      HulkTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // Lookup order only decides which id is reported when several are missing: with both tv_date
      // and tv_heading absent, the message names tv_date.
      HulkTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      HulkTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView only after all four children are found, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view error.
      return new ItemNotificationHistoryBinding((MaterialCardView) rootView, ivImage, tvBody,
          tvDate, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
