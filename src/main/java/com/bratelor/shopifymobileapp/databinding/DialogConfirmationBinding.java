/*
 * Binds the dialog_confirmation layout, a LinearLayout root holding a title, a description and a
 * row of cancel and logout buttons. inflate creates the tree and passes it to bind, which resolves
 * five children by id and takes the sixth reference, customDialogLayoutDesignUserInput, straight
 * from the root. If any lookup returns null, bind throws with the resource name of that id. A
 * returned instance has every field set.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkButton buttonCancel;

  /**
   * The LinearLayout holding the two buttons; the buttons are also looked up on their own.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final HulkButton buttonLogout;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final HulkTextView labelDescription;

  @NonNull
  public final HulkTextView labelTitle;

  /**
   * Receives the root twice, once as rootView and once as customDialogLayoutDesignUserInput.
   */
  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull HulkButton buttonCancel, @NonNull LinearLayout buttonLayout,
      @NonNull HulkButton buttonLogout, @NonNull LinearLayout customDialogLayoutDesignUserInput,
      @NonNull HulkTextView labelDescription, @NonNull HulkTextView labelTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLayout = buttonLayout;
    this.buttonLogout = buttonLogout;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places it, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root itself; manual
    // attachment follows when requested.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order shown; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.button_cancel;
      HulkButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_logout;
      HulkButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail and leaves id unchanged; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.label_description;
      HulkTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_title;
      HulkTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new DialogConfirmationBinding((LinearLayout) rootView, buttonCancel, buttonLayout,
          buttonLogout, customDialogLayoutDesignUserInput, labelDescription, labelTitle);
    }
    // id is the last id assigned before the break, for example label_title if only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
