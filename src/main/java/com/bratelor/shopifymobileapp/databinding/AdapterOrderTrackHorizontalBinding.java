/*
 * Binds a horizontal order-tracking step built from a TimelineView marker with title and date
 * texts, all beneath a ConstraintLayout root. inflate creates the tree detached, attaches it on
 * request, then calls bind. bind resolves the children by ID and throws a NullPointerException
 * naming the first one that is absent.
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

import com.hulk.timeline.TimelineView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterOrderTrackHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkTextView texTitle;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final HulkTextView tvDate;

  private AdapterOrderTrackHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkTextView texTitle, @NonNull TimelineView timeline, @NonNull HulkTextView tvDate) {
    this.rootView = rootView;
    this.texTitle = texTitle;
    this.timeline = timeline;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderTrackHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderTrackHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is appended to parent afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_order_track_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderTrackHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order texTitle, timeline, tvDate decides which ID is reported when several are
      // absent; with timeline and tvDate both missing, the message names timeline.
      id = R.id.texTitle;
      HulkTextView texTitle = ViewBindings.findChildViewById(rootView, id);
      if (texTitle == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tvDate;
      HulkTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new AdapterOrderTrackHorizontalBinding((ConstraintLayout) rootView, texTitle, timeline,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
