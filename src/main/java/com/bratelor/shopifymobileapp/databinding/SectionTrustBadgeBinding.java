/*
 * Binds the section_trust_badge layout: a ConstraintLayout root whose one required child is the
 * RecyclerView rv_trust_badge. inflate creates the tree and hands its root to bind. bind throws
 * NullPointerException naming rv_trust_badge if it is absent; otherwise it casts the root and
 * builds the binding.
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

public final class SectionTrustBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrustBadge;

  private SectionTrustBadgeBinding(@NonNull ConstraintLayout rootView,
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
  public static SectionTrustBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTrustBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call so bind receives the ConstraintLayout, not parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.section_trust_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTrustBadgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.rv_trust_badge;
      RecyclerView rvTrustBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvTrustBadge == null) {
        break missingId;
      }

      // The cast runs only after rvTrustBadge was found, so a missing child is reported before a
      // wrong root type.
      return new SectionTrustBadgeBinding((ConstraintLayout) rootView, rvTrustBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
