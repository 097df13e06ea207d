/*
 * Holds the vertical order-tracking row: title and date texts around a TimelineView, with a
 * LinearLayout as the root, so getRoot returns a LinearLayout. bind checks the three children in
 * order and builds the binding only when all of them exist. Both inflate forms end in bind.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hulk.timeline.TimelineView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class AdapterOrderTrackVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HulkTextView texTitle;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final HulkTextView tvDate;

  private AdapterOrderTrackVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull HulkTextView texTitle, @NonNull TimelineView timeline, @NonNull HulkTextView tvDate) {
    this.rootView = rootView;
    this.texTitle = texTitle;
    this.timeline = timeline;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderTrackVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates a standalone root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderTrackVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the row root; a true flag adds
    // it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_track_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderTrackVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child ends the block through the break, and id then holds that child's ID; for
    // example, a layout lacking tvDate yields a message naming tvDate's resource.
    missingId: {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AdapterOrderTrackVerticalBinding((LinearLayout) rootView, texTitle, timeline,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
