/*
 * Binds a layout whose root NestedScrollView wraps one required LinearLayout. inflate builds the
 * layout and passes the root to bind. bind looks up layout_container and either returns an
 * instance or throws naming the missing id. layoutScrollView is the root itself, so it and getRoot
 * return the same object.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class FragmentCustomSectionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final NestedScrollView layoutScrollView;

  private FragmentCustomSectionsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutContainer, @NonNull NestedScrollView layoutScrollView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutScrollView = layoutScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSectionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot fail as missing; a root of
      // another class throws ClassCastException.
      NestedScrollView layoutScrollView = (NestedScrollView) rootView;

      return new FragmentCustomSectionsBinding((NestedScrollView) rootView, layoutContainer,
          layoutScrollView);
    }
    // Only layout_container can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
