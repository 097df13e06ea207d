package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratelor.shopifymobileapp.R;

/**
 * Holds the views of R.layout.section_metafield so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class SectionMetafieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMetafield;

  private SectionMetafieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMetafield) {
    this.rootView = rootView;
    this.layoutMetafield = layoutMetafield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMetafieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static SectionMetafieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_metafield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionMetafieldBinding bind(@NonNull View rootView) {
    // layoutMetafield is the root itself, so it is taken by cast rather than looked up.
    LinearLayout layoutMetafield = (LinearLayout) rootView;
    return new SectionMetafieldBinding((LinearLayout) rootView, layoutMetafield);
  }
}
