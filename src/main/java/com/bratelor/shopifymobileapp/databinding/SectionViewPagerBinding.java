/*
 * Binds the section_view_pager layout, a LinearLayout root with one ViewPager exposed as
 * viewpagerTop. inflate builds the tree and passes its root to bind, which requires the pager by
 * id.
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
import androidx.viewpager.widget.ViewPager;

import com.bratelor.shopifymobileapp.R;

public final class SectionViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The older androidx ViewPager, not ViewPager2; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final ViewPager viewpagerTop;

  private SectionViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewpagerTop) {
    this.rootView = rootView;
    this.viewpagerTop = viewpagerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call so the result is the LinearLayout itself. For
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.section_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing viewpagerTop throws NullPointerException naming, e.g.,
   * "com.bratelor.shopifymobileapp:id/viewpagerTop". The LinearLayout cast runs only after the
   * pager is found.
   */
  @NonNull
  public static SectionViewPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.viewpagerTop;
      ViewPager viewpagerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTop == null) {
        break missingId;
      }

      return new SectionViewPagerBinding((LinearLayout) rootView, viewpagerTop);
    }
    // getResourceName runs only on the failure path, to turn the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
