/*
 * Binds the media_dailog_common layout, a ConstraintLayout root with four HulkTextView children
 * (cancel, ok, txtMsg, txtTitle) and one CardView, imgDialogBg. inflate creates the view tree and
 * hands its root to bind; bind can also be called on a root inflated elsewhere. Lookups run in the
 * order cancel, imgDialogBg, ok, txtMsg, txtTitle, and the first absent one ends binding with an
 * exception naming it. The resulting instance holds only final references, so its fields never
 * change after construction.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class MediaDailogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView cancel;

  /**
   * Typed as CardView; if the view with this id is of another type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView imgDialogBg;

  @NonNull
  public final HulkTextView ok;

  @NonNull
  public final HulkTextView txtMsg;

  @NonNull
  public final HulkTextView txtTitle;

  private MediaDailogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull HulkTextView cancel,
      @NonNull CardView imgDialogBg, @NonNull HulkTextView ok, @NonNull HulkTextView txtMsg,
      @NonNull HulkTextView txtTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imgDialogBg = imgDialogBg;
    this.ok = ok;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDailogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDailogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. When attachToParent is true, addView
    // dereferences it, so it must not be null.
    View root = inflater.inflate(R.layout.media_dailog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDailogCommonBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a missing view can be named in the exception.
    int id;
    // With ok and txtTitle both missing, the break after the ok lookup wins, so the message names
    // ok.
    missingId: {
      id = R.id.cancel;
      HulkTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      CardView imgDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogBg == null) {
        break missingId;
      }

      id = R.id.ok;
      HulkTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      HulkTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      HulkTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MediaDailogCommonBinding((ConstraintLayout) rootView, cancel, imgDialogBg, ok,
          txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
