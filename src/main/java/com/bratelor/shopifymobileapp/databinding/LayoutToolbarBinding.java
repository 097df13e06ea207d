/*
 * Builds a typed handle on the toolbar layout. The one-argument inflate calls the three-argument
 * one with no parent, which inflates the layout and passes its root to bind. bind finds four child
 * views by ID in a fixed order. Only after that does it cast the root to AppBarLayout and call the
 * private constructor, so a binding exists only when all four lookups succeeded.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of R.layout.layout_toolbar so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * AppBarLayout so callers need no cast.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imageLeftMenu;

  @NonNull
  public final ImageView imageViewToolbar;

  @NonNull
  public final HulkTextView textViewToolBarTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imageLeftMenu,
      @NonNull ImageView imageViewToolbar, @NonNull HulkTextView textViewToolBarTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageLeftMenu = imageLeftMenu;
    this.imageViewToolbar = imageViewToolbar;
    this.textViewToolBarTitle = textViewToolBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params and is left detached, for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup returns null and the break runs, it
      // still holds that lookup's ID.
      id = R.id.imageLeftMenu;
      ImageView imageLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftMenu == null) {
        break missingId;
      }

      id = R.id.imageViewToolbar;
      ImageView imageViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbar == null) {
        break missingId;
      }

      id = R.id.textViewToolBarTitle;
      HulkTextView textViewToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass; a root that is not an AppBarLayout throws
      // ClassCastException here rather than the missing-ID error.
      return new LayoutToolbarBinding((AppBarLayout) rootView, imageLeftMenu, imageViewToolbar,
          textViewToolBarTitle, toolbar);
    }
    // Example: if imageLeftMenu is found but imageViewToolbar is not, id still holds
    // R.id.imageViewToolbar, so the message carries that resource's name and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
