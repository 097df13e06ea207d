/*
 * Holds a layout whose only required child is a RecyclerView of gifts, giving typed access to it
 * and to the ConstraintLayout root. Inflation and binding follow one path: inflate, optionally add
 * the root to the parent, then bind.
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

public final class AdapterGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGifts;

  private AdapterGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGifts) {
    this.rootView = rootView;
    this.rvGifts = rvGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null; the single-argument overload always
    // passes false, so it never reaches addView.
    View root = inflater.inflate(R.layout.adapter_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftsBinding bind(@NonNull View rootView) {
    int id;
    // Only rvGifts is checked; if it is absent, id still holds R.id.rvGifts and the exception
    // below names it.
    missingId: {
      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new AdapterGiftsBinding((ConstraintLayout) rootView, rvGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
