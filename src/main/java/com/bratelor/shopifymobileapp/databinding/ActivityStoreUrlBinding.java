/*
 * Wraps the views of the store-URL screen so callers reach each one through a typed, final field
 * instead of repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind on a root they already inflated. bind looks up every
 * required child and throws a NullPointerException naming the first missing ID. Only after every
 * lookup succeeds does it run the private constructor, so a returned binding never holds a null
 * view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ActivityStoreUrlBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blobView;

  @NonNull
  public final MaterialButton btnDemoStore;

  @NonNull
  public final MaterialButton btnLiveStore;

  /**
   * This view is not looked up by ID: bind stores the root itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etStoreUrl;

  @NonNull
  public final HulkTextView labelDescription;

  @NonNull
  public final TextInputLayout labelUrl;

  @NonNull
  public final HulkTextView labelWelcome;

  @NonNull
  public final ImageView mainView;

  private ActivityStoreUrlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blobView,
      @NonNull MaterialButton btnDemoStore, @NonNull MaterialButton btnLiveStore,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText etStoreUrl,
      @NonNull HulkTextView labelDescription, @NonNull TextInputLayout labelUrl,
      @NonNull HulkTextView labelWelcome, @NonNull ImageView mainView) {
    this.rootView = rootView;
    this.blobView = blobView;
    this.btnDemoStore = btnDemoStore;
    this.btnLiveStore = btnLiveStore;
    this.constraintLayout = constraintLayout;
    this.etStoreUrl = etStoreUrl;
    this.labelDescription = labelDescription;
    this.labelUrl = labelUrl;
    this.labelWelcome = labelWelcome;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the layout root's layout attributes have no parent to become layout
    // params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root that bind needs rather
    // than the parent. A non-null parent only supplies layout params here, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_store_url, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if blobView and btnDemoStore resolve but btnLiveStore does not, the message
    // names R.id.btnLiveStore. Views are checked in alphabetical order of their field names, so
    // when several are missing only the first in that order is reported.
    missingId: {
      id = R.id.blobView;
      ImageView blobView = ViewBindings.findChildViewById(rootView, id);
      if (blobView == null) {
        break missingId;
      }

      id = R.id.btnDemoStore;
      MaterialButton btnDemoStore = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoStore == null) {
        break missingId;
      }

      id = R.id.btnLiveStore;
      MaterialButton btnLiveStore = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStore == null) {
        break missingId;
      }

      // This cast runs partway through the sequence. A root that is not a ConstraintLayout throws
      // ClassCastException after three lookups have passed and before the rest run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.etStoreUrl;
      TextInputEditText etStoreUrl = ViewBindings.findChildViewById(rootView, id);
      if (etStoreUrl == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      HulkTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_url;
      TextInputLayout labelUrl = ViewBindings.findChildViewById(rootView, id);
      if (labelUrl == null) {
        break missingId;
      }

      id = R.id.labelWelcome;
      HulkTextView labelWelcome = ViewBindings.findChildViewById(rootView, id);
      if (labelWelcome == null) {
        break missingId;
      }

      id = R.id.mainView;
      ImageView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      return new ActivityStoreUrlBinding((ConstraintLayout) rootView, blobView, btnDemoStore,
          btnLiveStore, constraintLayout, etStoreUrl, labelDescription, labelUrl, labelWelcome,
          mainView);
    }
    // This line is reached only through a break. The resource name of the failed ID is put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
