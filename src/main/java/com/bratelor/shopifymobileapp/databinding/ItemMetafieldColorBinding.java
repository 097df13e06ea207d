/*
 * Binds the item_metafield_color layout, a FrameLayout root with one ImageView under id
 * image_color. Callers get the binding from inflate or from bind on an existing view; getRoot
 * returns the FrameLayout, and imageColor is the only exposed child.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ItemMetafieldColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageColor;

  private ItemMetafieldColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageColor) {
    this.rootView = rootView;
    this.imageColor = imageColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetafieldColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its layout_ attributes
    // are dropped until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetafieldColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_metafield_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetafieldColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so any failure here reports image_color.
      id = R.id.image_color;
      ImageView imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      // A rootView that is not a FrameLayout throws ClassCastException rather than the
      // missing-view error.
      return new ItemMetafieldColorBinding((FrameLayout) rootView, imageColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
