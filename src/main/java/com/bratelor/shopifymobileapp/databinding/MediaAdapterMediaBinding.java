/*
 * Binds the media_adapter_media layout, whose root is a FrameLayout holding three required image
 * views, ivImage, ivPlay and uncheck. Callers get an instance either from inflate, which inflates
 * the layout and forwards to bind, or from bind on an existing root. bind stops at the first
 * absent id, in the order ivImage, ivPlay, uncheck, and throws with its resource name.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class MediaAdapterMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView uncheck;

  private MediaAdapterMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView uncheck) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.uncheck = uncheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAdapterMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAdapterMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params. addView
    // attaches it when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.media_adapter_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAdapterMediaBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.uncheck;
      AppCompatImageView uncheck = ViewBindings.findChildViewById(rootView, id);
      if (uncheck == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of any type other than FrameLayout
      // makes this cast throw ClassCastException.
      return new MediaAdapterMediaBinding((FrameLayout) rootView, ivImage, ivPlay, uncheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
