/*
 * Binds the item_about_pager1 layout, whose LinearLayout root holds three content views: a
 * zoomable PhotoView image, an ExoPlayer PlayerView and a WebView. inflate creates the tree from
 * the layout resource and passes it to bind. bind resolves the three children in order and throws
 * a NullPointerException naming the first missing id.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bratelor.shopifymobileapp.R;

public final class ItemAboutPager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PhotoView adds pinch-zoom and pan gestures to an image view. In item_about_pager, the view
   * with this same id is a plain ImageView instead.
   */
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final WebView webView;

  /**
   * All three views are stored. The binding sets no visibility, so choosing which one shows is
   * left to the caller.
   */
  private ItemAboutPager1Binding(@NonNull LinearLayout rootView, @NonNull PhotoView imageView,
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
  public static ItemAboutPager1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutPager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is item_about_pager1, not item_about_pager, although both use the ids imageView,
    // videoView and webView.
    View root = inflater.inflate(R.layout.item_about_pager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutPager1Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break reports exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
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

      // This cast requires the layout's root to be a LinearLayout.
      return new ItemAboutPager1Binding((LinearLayout) rootView, imageView, videoView, webView);
    }
    // For a missing webView, the message ends in "id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
