/*
 * Gives typed access to the product-description sheet. inflate builds
 * R.layout.dialog_product_description and passes the root to bind, which casts the root and then
 * looks up the divider, close icon, title and web view by id, in that order. An instance is
 * created only when all four are found; otherwise the first absent one is reported in the
 * exception. constraintLayout and getRoot refer to the same ConstraintLayout object.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.bratelor.shopifymobileapp.commons.views.ObservableWebView;

public final class DialogProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HulkTextView tvSheetTitle;

  @NonNull
  public final ObservableWebView webDescription;

  private DialogProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull HulkTextView tvSheetTitle, @NonNull ObservableWebView webDescription) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.ivClose = ivClose;
    this.tvSheetTitle = tvSheetTitle;
    this.webDescription = webDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of the parent, so bind
    // gets the right view; attaching is then done by hand, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, never with the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      HulkTextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      id = R.id.web_description;
      ObservableWebView webDescription = ViewBindings.findChildViewById(rootView, id);
      if (webDescription == null) {
        break missingId;
      }

      return new DialogProductDescriptionBinding((ConstraintLayout) rootView, constraintLayout,
          divider, ivClose, tvSheetTitle, webDescription);
    }
    // Converts the failing id into its resource name. A layout lacking web_description reports
    // id/web_description even though the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
