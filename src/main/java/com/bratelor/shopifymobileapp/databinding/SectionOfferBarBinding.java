/*
 * Binds the section_offer_bar layout: a ConstraintLayout root with a FlashTextView and a
 * LinearLayout, exposed as final fields. inflate builds the view tree and hands its root to bind.
 * bind requires both children by id and throws NullPointerException naming the first one missing.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.FlashTextView;

public final class SectionOfferBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashTextView tvOfferBar;

  @NonNull
  public final LinearLayout viewOfferBar;

  private SectionOfferBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashTextView tvOfferBar, @NonNull LinearLayout viewOfferBar) {
    this.rootView = rootView;
    this.tvOfferBar = tvOfferBar;
    this.viewOfferBar = viewOfferBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionOfferBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionOfferBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root rather than parent. The root is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_offer_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionOfferBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // tv_offer_bar is checked before view_offer_bar, so if both are absent the message names
      // tv_offer_bar.
      id = R.id.tv_offer_bar;
      FlashTextView tvOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBar == null) {
        break missingId;
      }

      id = R.id.view_offer_bar;
      LinearLayout viewOfferBar = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children were found, so a missing child is
      // reported before a wrong root type.
      return new SectionOfferBarBinding((ConstraintLayout) rootView, tvOfferBar, viewOfferBar);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
