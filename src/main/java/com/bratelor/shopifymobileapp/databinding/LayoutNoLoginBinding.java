/*
 * Binds the layout_no_login layout to typed fields: a HulkButton, an ImageView, a CircleView and a
 * HulkTextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves each child by ID and throws a NullPointerException naming the first missing one;
 * otherwise it calls the private constructor.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class LayoutNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkButton buttonLogin;

  @NonNull
  public final ImageView ivPlaceholderImage;

  /**
   * Holds the root itself, cast in bind, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CircleView roundedView;

  @NonNull
  public final HulkTextView tvMessage;

  private LayoutNoLoginBinding(@NonNull LinearLayout rootView, @NonNull HulkButton buttonLogin,
      @NonNull ImageView ivPlaceholderImage, @NonNull LinearLayout mainLayout,
      @NonNull CircleView roundedView, @NonNull HulkTextView tvMessage) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.ivPlaceholderImage = ivPlaceholderImage;
    this.mainLayout = mainLayout;
    this.roundedView = roundedView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_no_login, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing, the root stays added to parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. Only that one ID is reported,
    // even if later views are also missing.
    missingId: {
      id = R.id.button_login;
      HulkButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_image;
      ImageView ivPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. A non-LinearLayout root throws ClassCastException after button_login and
      // iv_placeholder_image have been found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.roundedView;
      CircleView roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      HulkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutNoLoginBinding((LinearLayout) rootView, buttonLogin, ivPlaceholderImage,
          mainLayout, roundedView, tvMessage);
    }
    // Resolves the failing ID to its resource name; a missing button_login, for example, gives
    // "com.bratelor.shopifymobileapp:id/button_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
