/*
 * Holds typed references to the views of the payment-method dialog layout. inflate builds
 * R.layout.dialog_payment_method and hands its root to bind, which looks up the label and the list
 * by id and creates an instance only when both exist. The root is exposed twice, through getRoot
 * and through rootLayout, and both refer to the same LinearLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkTextView lblPaymentMethod;

  @NonNull
  public final RecyclerView listPaymentMethod;

  @NonNull
  public final LinearLayout rootLayout;

  private DialogPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull HulkTextView lblPaymentMethod, @NonNull RecyclerView listPaymentMethod,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.lblPaymentMethod = lblPaymentMethod;
    this.listPaymentMethod = listPaymentMethod;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the right view. The view is then attached by hand, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lblPaymentMethod;
      HulkTextView lblPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentMethod == null) {
        break missingId;
      }

      id = R.id.listPaymentMethod;
      RecyclerView listPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (listPaymentMethod == null) {
        break missingId;
      }

      // The root itself doubles as rootLayout, and the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DialogPaymentMethodBinding((LinearLayout) rootView, lblPaymentMethod,
          listPaymentMethod, rootLayout);
    }
    // getResourceName gives the full package:id/name form. For example, a layout without the list
    // yields a message ending in id/listPaymentMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
