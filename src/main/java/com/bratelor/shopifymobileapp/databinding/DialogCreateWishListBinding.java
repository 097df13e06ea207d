/*
 * Binds the dialog_create_wish_list layout: a LinearLayout root holding a title, a text field for
 * the new list's name and a create button. inflate builds the tree and calls bind, which looks up
 * three children by id and uses the root itself as mainLayout. Construction happens only after all
 * lookups succeed; otherwise bind throws with the name of the missing id.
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
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class DialogCreateWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkButton buttonCreate;

  @NonNull
  public final HulkEditText etWishListName;

  /**
   * The root LinearLayout under a second name; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HulkTextView tvTitle;

  private DialogCreateWishListBinding(@NonNull LinearLayout rootView,
      @NonNull HulkButton buttonCreate, @NonNull HulkEditText etWishListName,
      @NonNull LinearLayout mainLayout, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.etWishListName = etWishListName;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateWishListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then attached by hand if asked.
    View root = inflater.inflate(R.layout.dialog_create_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateWishListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // A null lookup breaks out here with id holding the failed id, skipping construction.
    missingId: {
      id = R.id.button_create;
      HulkButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.et_wish_list_name;
      HulkEditText etWishListName = ViewBindings.findChildViewById(rootView, id);
      if (etWishListName == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this line leaves id unchanged and can fail only by
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCreateWishListBinding((LinearLayout) rootView, buttonCreate, etWishListName,
          mainLayout, tvTitle);
    }
    // For example, a layout without et_wish_list_name gives a message ending in
    // :id/et_wish_list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
