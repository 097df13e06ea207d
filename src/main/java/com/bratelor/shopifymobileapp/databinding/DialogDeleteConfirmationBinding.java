/*
 * Binds the dialog_delete_confirmation layout, a CardView root with a description text and cancel
 * and delete buttons. inflate builds the view tree and passes it to bind, which finds the three
 * children by id and constructs the binding only when all are present. On the first missing child,
 * bind throws a NullPointerException naming that id.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogDeleteConfirmationBinding implements ViewBinding {
  /**
   * The card that frames the dialog; getRoot returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HulkButton btnCancel;

  @NonNull
  public final HulkButton btnDelete;

  @NonNull
  public final HulkTextView tvDescription;

  private DialogDeleteConfirmationBinding(@NonNull CardView rootView,
      @NonNull HulkButton btnCancel, @NonNull HulkButton btnDelete,
      @NonNull HulkTextView tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the card itself; attachment, if requested, is the
    // next step.
    View root = inflater.inflate(R.layout.dialog_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The first null lookup breaks out with id set to the view that failed, e.g. btn_delete if the
    // cancel button exists but the delete button does not.
    missingId: {
      id = R.id.btn_cancel;
      HulkButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      HulkButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new DialogDeleteConfirmationBinding((CardView) rootView, btnCancel, btnDelete,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
