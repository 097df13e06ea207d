/*
 * Holds the six views of the home screen layout, resolved by id. inflate builds the layout and
 * passes its root to bind, which looks the views up in a fixed order. bind returns an instance
 * only when all six are found; otherwise it throws an exception naming the first missing id. The
 * two circular views are CircleView from the shapeofview library rather than platform widgets.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView autoSearch;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleView fabFacebook;

  @NonNull
  public final CircleView fabWhatsApp;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull HulkTextView autoSearch,
      @NonNull ConstraintLayout constraintSearch, @NonNull FrameLayout container,
      @NonNull CircleView fabFacebook, @NonNull CircleView fabWhatsApp,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.autoSearch = autoSearch;
    this.constraintSearch = constraintSearch;
    this.container = container;
    this.fabFacebook = fabFacebook;
    this.fabWhatsApp = fabWhatsApp;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was missing. For
    // example, it stays on fab_facebook when auto_search through container were found but
    // fab_facebook was not.
    missingId: {
      id = R.id.auto_search;
      HulkTextView autoSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoSearch == null) {
        break missingId;
      }

      id = R.id.constraint_search;
      ConstraintLayout constraintSearch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab_facebook;
      CircleView fabFacebook = ViewBindings.findChildViewById(rootView, id);
      if (fabFacebook == null) {
        break missingId;
      }

      id = R.id.fab_whats_app;
      CircleView fabWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsApp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, autoSearch, constraintSearch,
          container, fabFacebook, fabWhatsApp, ivClose);
    }
    // getResourceName converts the int id to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
