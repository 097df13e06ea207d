/*
 * Binds a selectable row in a country or province list: a ConstraintLayout root with a divider
 * view, a selection ImageView and a HulkTextView for the item text. inflate creates the views from
 * item_country_and_province and passes the root to bind. bind reuses the root as one field and
 * looks up the other three children by id. If a child is missing, bind throws, naming the first
 * absent id.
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

public final class ItemCountryAndProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root, so this field and getRoot can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItemRoot;

  /**
   * Typed as plain View, so it offers only View methods; no subclass cast is applied to it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final HulkTextView textViewItem;

  @NonNull
  public static ItemCountryAndProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryAndProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives it layout params without attaching it; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_and_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCountryAndProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItemRoot, @NonNull View divider2,
      @NonNull ImageView imageViewSelect, @NonNull HulkTextView textViewItem) {
    this.rootView = rootView;
    this.constraintLayoutItemRoot = constraintLayoutItemRoot;
    this.divider2 = divider2;
    this.imageViewSelect = imageViewSelect;
    this.textViewItem = textViewItem;
  }

  @NonNull
  public static ItemCountryAndProvinceBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // id is first assigned at divider2, so the missing-view path can only name divider2,
    // imageViewSelect or textViewItem.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout constraintLayoutItemRoot = (ConstraintLayout) rootView;

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      HulkTextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both fields end up holding
      // the same object.
      return new ItemCountryAndProvinceBinding((ConstraintLayout) rootView,
          constraintLayoutItemRoot, divider2, imageViewSelect, textViewItem);
    }
    // The id from the first failed lookup becomes its resource name, which is added to the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
