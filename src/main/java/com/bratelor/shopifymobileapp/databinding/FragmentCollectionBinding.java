/*
 * Binds the collection screen layout, whose root is itself a NestedScrollView. inflate builds the
 * layout and passes its root to bind, which looks up three child views in order and throws on the
 * first missing id. The fourth field, scrollLayout, is the root itself, so it and getRoot return
 * the same object.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout customSectionsContainer;

  @NonNull
  public final RecyclerView listCollection;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  private FragmentCollectionBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout customSectionsContainer, @NonNull RecyclerView listCollection,
      @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.customSectionsContainer = customSectionsContainer;
    this.listCollection = listCollection;
    this.mainLayout = mainLayout;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // A break leaves id on the first lookup that found nothing, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.custom_sections_container;
      FrameLayout customSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSectionsContainer == null) {
        break missingId;
      }

      id = R.id.list_collection;
      RecyclerView listCollection = ViewBindings.findChildViewById(rootView, id);
      if (listCollection == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // No lookup is made for this view because the root is the scroll view, so it can never
      // trigger the missing-id error. The cast throws ClassCastException if the root is another
      // type.
      NestedScrollView scrollLayout = (NestedScrollView) rootView;

      return new FragmentCollectionBinding((NestedScrollView) rootView, customSectionsContainer,
          listCollection, mainLayout, scrollLayout);
    }
    // Reached only by a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
