/*
 * Binds the section_social_media layout: a ConstraintLayout root with a HulkTextView label and a
 * RecyclerView list. bind finds both by id in that order and builds the instance only when both
 * exist. Otherwise it throws NullPointerException with the missing id's resource name. Both
 * inflate overloads end in bind.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionSocialMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView labelSocialMedia;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSocialMedia;

  private SectionSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkTextView labelSocialMedia, @NonNull RecyclerView rvSocialMedia) {
    this.rootView = rootView;
    this.labelSocialMedia = labelSocialMedia;
    this.rvSocialMedia = rvSocialMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call so the result is the ConstraintLayout itself, not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.section_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSocialMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // If label_social_media is missing, the block is left here and rv_social_media is never
      // looked up.
      id = R.id.label_social_media;
      HulkTextView labelSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (labelSocialMedia == null) {
        break missingId;
      }

      id = R.id.rv_social_media;
      RecyclerView rvSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialMedia == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last. A wrong root type throws ClassCastException only
      // when both children were found.
      return new SectionSocialMediaBinding((ConstraintLayout) rootView, labelSocialMedia,
          rvSocialMedia);
    }
    // The name has the form package:id/entry, e.g.
    // "com.bratelor.shopifymobileapp:id/rv_social_media".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
