/*
 * Binds a row layout that pairs a title and a description text with a RecyclerView of gifts,
 * exposing each as a final field. Both inflate overloads create the tree and delegate to bind.
 * bind looks the three children up by ID in order, stops at the first one that is absent, and
 * casts the root to ConstraintLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterGiftCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvTitle;

  private AdapterGiftCartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGifts,
      @NonNull HulkTextView tvDescription, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.rvGifts = rvGifts;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the parent only supplies layout params; attaching is done
    // by hand below, and only when requested.
    View root = inflater.inflate(R.layout.adapter_gift_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftCartBinding bind(@NonNull View rootView) {
    int id;
    // If rvGifts, tvDescription or tvTitle is not found, the break skips construction and control
    // falls to the exception. Its message carries the resource name of id, for example the name of
    // rvGifts when the list is absent.
    missingId: {
      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterGiftCartBinding((ConstraintLayout) rootView, rvGifts, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
