/*
 * Binds the section_player layout, whose ConstraintLayout root holds an ExoPlayer PlayerView. The
 * root is exposed twice, through getRoot and through the constraintLayout field. videoView is the
 * one child that bind must find by id. inflate creates the tree and passes its root to bind.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bratelor.shopifymobileapp.R;

public final class SectionPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PlayerView videoView;

  private SectionPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout params. Attachment is done separately so that bind
    // receives the layout root, not parent.
    View root = inflater.inflate(R.layout.section_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup. A root that is not a ConstraintLayout therefore
    // fails with ClassCastException even when videoView is present.
    int id;
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // videoView is the only required child, so this is reached whenever the lookup succeeds.
      return new SectionPlayerBinding((ConstraintLayout) rootView, constraintLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
