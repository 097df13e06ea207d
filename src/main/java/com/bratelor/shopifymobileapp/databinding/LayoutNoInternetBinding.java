/*
 * Binds the layout_no_internet layout to typed fields: an ImageView, a CircleView and a
 * HulkTextView under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds
 * each child by ID and either builds the binding or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoInternet;

  /**
   * The root itself, not a looked-up child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CircleView roundedView;

  @NonNull
  public final HulkTextView tvMessage;

  private LayoutNoInternetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoInternet,
      @NonNull LinearLayout mainLayout, @NonNull CircleView roundedView,
      @NonNull HulkTextView tvMessage) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.mainLayout = mainLayout;
    this.roundedView = roundedView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, so
    // later views are never searched.
    missingId: {
      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById skips the root. A root
      // of another type throws ClassCastException once iv_no_internet has been found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.roundedView;
      CircleView roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      HulkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding((LinearLayout) rootView, ivNoInternet, mainLayout,
          roundedView, tvMessage);
    }
    // Resolves the failing ID to its "package:id/name" form, so a missing tv_message appears by
    // name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
