/*
 * Binds the views of the section_news_letter layout to typed final fields: a ConstraintLayout
 * root, a subscribe button, an email card with its edit field, and two text views. Both inflate
 * overloads end in bind. bind looks up each required child by id and builds the instance only when
 * all five are found; otherwise it throws NullPointerException. Callers read the public fields
 * directly and use getRoot to add the section's view to a screen or return it.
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

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class SectionNewsLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton btnSubscribe;

  @NonNull
  public final MaterialCardView emailContainer;

  @NonNull
  public final HulkEditText etEmail;

  @NonNull
  public final HulkTextView tvSubTitle;

  @NonNull
  public final HulkTextView tvTitle;

  private SectionNewsLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton btnSubscribe, @NonNull MaterialCardView emailContainer,
      @NonNull HulkEditText etEmail, @NonNull HulkTextView tvSubTitle,
      @NonNull HulkTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.emailContainer = emailContainer;
    this.etEmail = etEmail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so it is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static SectionNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so the inflater returns the layout root instead of parent, and
    // bind always gets that root. A non-null parent still supplies layout params. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.section_news_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionNewsLetterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id is the one reported. For example,
      // with no btn_subscribe and no et_email, the message names btn_subscribe.
      id = R.id.btn_subscribe;
      HulkButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.email_container;
      MaterialCardView emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.et_email;
      HulkEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      HulkTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HulkTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other type
      // throws ClassCastException here, after all five children were found.
      return new SectionNewsLetterBinding((ConstraintLayout) rootView, btnSubscribe,
          emailContainer, etEmail, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full name, e.g. "com.bratelor.shopifymobileapp:id/et_email", which
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
