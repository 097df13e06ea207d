/*
 * Holds direct references to the views of the account screen layout, so callers need no repeated
 * lookups. Callers get an instance from one of the inflate overloads, which build the layout and
 * hand its root to bind. They can also call bind alone when the view tree already exists. bind
 * resolves seventeen child views by id in a fixed order. It either returns an instance with every
 * field filled or throws on the first id it cannot find; getRoot then returns the layout's outer
 * ConstraintLayout.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout, kept private and exposed through getRoot. It is separate
   * from subLayout and scrollLayout, which are looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HulkButton buttonLogin;

  @NonNull
  public final MaterialCardView cardLoginExperience;

  @NonNull
  public final MaterialCardView cardMultiCurrency;

  @NonNull
  public final FrameLayout customSectionsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final HulkTextView labelLoginExperience;

  @NonNull
  public final HulkTextView labelRecentProducts;

  @NonNull
  public final RecyclerView listAccount;

  @NonNull
  public final RecyclerView listRecentlyViewedProducts;

  @NonNull
  public final LinearLayout profileDetailsLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final ConstraintLayout subLayout;

  @NonNull
  public final HulkTextView tvCountry;

  @NonNull
  public final HulkTextView tvUserEmail;

  @NonNull
  public final HulkTextView tvUserName;

  /**
   * Private so that bind is the only source of instances; bind calls it only after every lookup
   * returned a view, which is what lets each public field be marked NonNull.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HulkButton buttonLogin, @NonNull MaterialCardView cardLoginExperience,
      @NonNull MaterialCardView cardMultiCurrency, @NonNull FrameLayout customSectionsContainer,
      @NonNull View divider, @NonNull LinearLayout headerLayout, @NonNull ImageView ivFlag,
      @NonNull HulkTextView labelLoginExperience, @NonNull HulkTextView labelRecentProducts,
      @NonNull RecyclerView listAccount, @NonNull RecyclerView listRecentlyViewedProducts,
      @NonNull LinearLayout profileDetailsLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull ConstraintLayout subLayout, @NonNull HulkTextView tvCountry,
      @NonNull HulkTextView tvUserEmail, @NonNull HulkTextView tvUserName) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.cardLoginExperience = cardLoginExperience;
    this.cardMultiCurrency = cardMultiCurrency;
    this.customSectionsContainer = customSectionsContainer;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.ivFlag = ivFlag;
    this.labelLoginExperience = labelLoginExperience;
    this.labelRecentProducts = labelRecentProducts;
    this.listAccount = listAccount;
    this.listRecentlyViewedProducts = listRecentlyViewedProducts;
    this.profileDetailsLayout = profileDetailsLayout;
    this.scrollLayout = scrollLayout;
    this.subLayout = subLayout;
    this.tvCountry = tvCountry;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is then done explicitly, which means attachToParent true needs a non-null parent
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout lacking a required view fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id always holds the lookup last attempted, so when a check breaks out of this block it names
    // the view that was missing.
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if both button_login and
      // tv_user_name were absent, only button_login would be reported.
      id = R.id.button_login;
      HulkButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.card_login_experience;
      MaterialCardView cardLoginExperience = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginExperience == null) {
        break missingId;
      }

      id = R.id.card_multi_currency;
      MaterialCardView cardMultiCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardMultiCurrency == null) {
        break missingId;
      }

      id = R.id.custom_sections_container;
      FrameLayout customSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSectionsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.label_login_experience;
      HulkTextView labelLoginExperience = ViewBindings.findChildViewById(rootView, id);
      if (labelLoginExperience == null) {
        break missingId;
      }

      id = R.id.label_recent_products;
      HulkTextView labelRecentProducts = ViewBindings.findChildViewById(rootView, id);
      if (labelRecentProducts == null) {
        break missingId;
      }

      id = R.id.list_account;
      RecyclerView listAccount = ViewBindings.findChildViewById(rootView, id);
      if (listAccount == null) {
        break missingId;
      }

      id = R.id.list_recently_viewed_products;
      RecyclerView listRecentlyViewedProducts = ViewBindings.findChildViewById(rootView, id);
      if (listRecentlyViewedProducts == null) {
        break missingId;
      }

      id = R.id.profile_details_layout;
      LinearLayout profileDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      ConstraintLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      HulkTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      HulkTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      HulkTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentAccountBinding((ConstraintLayout) rootView, buttonLogin,
          cardLoginExperience, cardMultiCurrency, customSectionsContainer, divider, headerLayout,
          ivFlag, labelLoginExperience, labelRecentProducts, listAccount,
          listRecentlyViewedProducts, profileDetailsLayout, scrollLayout, subLayout, tvCountry,
          tvUserEmail, tvUserName);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // reads like Missing required view with ID: <package>:id/tv_user_name when tv_user_name is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled by this exception, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
