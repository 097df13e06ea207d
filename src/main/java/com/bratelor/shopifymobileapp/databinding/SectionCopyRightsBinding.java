/*
 * Binds the section_copy_rights layout, whose only required child is the rv_trust_badge list.
 * inflate and bind cooperate as elsewhere: inflate builds the tree, and bind checks the child and
 * wraps it with the root.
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

public final class SectionCopyRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrustBadge;

  private SectionCopyRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrustBadge) {
    this.rootView = rootView;
    this.rvTrustBadge = rvTrustBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCopyRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCopyRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is the layout root; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.section_copy_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCopyRightsBinding bind(@NonNull View rootView) {
    // With a single lookup, one null check is enough to know which id to report.
    int id = R.id.rv_trust_badge;
    RecyclerView rvTrustBadge = ViewBindings.findChildViewById(rootView, id);
    if (rvTrustBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a ConstraintLayout.
    return new SectionCopyRightsBinding((ConstraintLayout) rootView, rvTrustBadge);
  }
}
