/*
 * Holds the views of the item_rectangle_with_title_collection layout, whose root is a
 * MaterialCardView, exposing its image, inner ConstraintLayout and HulkTextView title as final
 * fields. Both inflate overloads create the tree and pass it to bind. bind resolves the three
 * children by ID in a fixed order and throws, naming the first missing ID, if any is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Each public field is non-null because the only constructor is private and is reached only after
 * bind has found every view.
 */
public final class ItemRectangleWithTitleCollectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewCollectionImage;

  @NonNull
  public final ConstraintLayout squareFrameLayout;

  @NonNull
  public final HulkTextView textViewCollectionName;

  private ItemRectangleWithTitleCollectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewCollectionImage, @NonNull ConstraintLayout squareFrameLayout,
      @NonNull HulkTextView textViewCollectionName) {
    this.rootView = rootView;
    this.imageViewCollectionImage = imageViewCollectionImage;
    this.squareFrameLayout = squareFrameLayout;
    this.textViewCollectionName = textViewCollectionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectangleWithTitleCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectangleWithTitleCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters. Attachment happens through addView,
    // so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_rectangle_with_title_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectangleWithTitleCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.imageViewCollectionImage;
      ImageView imageViewCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollectionImage == null) {
        break missingId;
      }

      id = R.id.squareFrameLayout;
      ConstraintLayout squareFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareFrameLayout == null) {
        break missingId;
      }

      id = R.id.textViewCollectionName;
      HulkTextView textViewCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectionName == null) {
        break missingId;
      }

      return new ItemRectangleWithTitleCollectionBinding((MaterialCardView) rootView,
          imageViewCollectionImage, squareFrameLayout, textViewCollectionName);
    }
    // getResourceName expands the integer ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
