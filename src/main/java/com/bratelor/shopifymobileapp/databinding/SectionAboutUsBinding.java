/*
 * Gives typed access to the six views of the about-us section layout. inflate creates the layout,
 * optionally adds it with addView, and hands the root to bind. bind looks up the children in the
 * order aboutUsContent, btnAboutUs, ivImage, tvDescription, tvSubTitle, tvTitle and stops at the
 * first one not found. It builds the binding only when all six are present.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

/**
 * Holds the views of R.layout.section_about_us so callers skip repeated lookups. Once bind
 * returns, every public field is non-null.
 */
public final class SectionAboutUsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, so the cast in bind decides which root class
   * the layout must have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutUsContent;

  @NonNull
  public final HulkButton btnAboutUs;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvSubTitle;

  @NonNull
  public final HulkTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private SectionAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutUsContent, @NonNull HulkButton btnAboutUs,
      @NonNull ImageView ivImage, @NonNull HulkTextView tvDescription,
      @NonNull HulkTextView tvSubTitle, @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.aboutUsContent = aboutUsContent;
    this.btnAboutUs = btnAboutUs;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the returned root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done afterwards by addView.
   */
  @NonNull
  public static SectionAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order.
   */
  @NonNull
  public static SectionAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. The throw below reads id, so dropping this
      // assignment for a view would make a failure report the previous view's name.
      id = R.id.aboutUsContent;
      LinearLayout aboutUsContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContent == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      HulkButton btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      HulkTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children exist; a root of a different class fails here with
      // ClassCastException, not the NullPointerException below.
      return new SectionAboutUsBinding((ConstraintLayout) rootView, aboutUsContent, btnAboutUs,
          ivImage, tvDescription, tvSubTitle, tvTitle);
    }
    // Example: if tvDescription alone is missing, the first three lookups pass and the fourth
    // breaks with id equal to R.id.tvDescription. tvSubTitle and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
