/*
 * Binds the item_about_pager layout, whose LinearLayout root holds an ImageView, an ExoPlayer
 * PlayerView and a WebView. inflate builds the tree and hands it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bratelor.shopifymobileapp.R;

public final class ItemAboutPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the imageView in ItemAboutPager1Binding, this is a plain ImageView with no zoom
   * gestures.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final WebView webView;

  /**
   * The binding only holds the three references and never decides which view is shown.
   */
  private ItemAboutPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull PlayerView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and its layout_* attributes are not applied against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches the root, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutPagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and names the failing one after a break.
    int id;
    missingId: {
      id = R.id.imageView;
      // If a view with this id exists but is not an ImageView, the result is a ClassCastException,
      // not the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemAboutPagerBinding((LinearLayout) rootView, imageView, videoView, webView);
    }
    // A missing videoView, for example, yields a message ending in "id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
