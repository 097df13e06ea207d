/*
 * Gives typed access to the four required children of the activity_web_view layout, held alongside
 * its CoordinatorLayout root. inflate creates the view tree and hands its root to bind. bind looks
 * up the toolbar, the progress container, the web view and the progress bar by ID, in that order,
 * and wraps the toolbar in LayoutToolbarBinding. It then either builds an instance or throws,
 * naming the first ID not found.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a View; the toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LinearLayout linearLayoutProgressBar;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LinearLayout linearLayoutProgressBar,
      @NonNull WebView mWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.linearLayoutProgressBar = linearLayoutProgressBar;
    this.mWebView = mWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can name
    // whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.linearLayoutProgressBar;
      LinearLayout linearLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root must be a CoordinatorLayout or
      // the cast throws.
      return new ActivityWebViewBinding((CoordinatorLayout) rootView, binding_appbar,
          linearLayoutProgressBar, mWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
