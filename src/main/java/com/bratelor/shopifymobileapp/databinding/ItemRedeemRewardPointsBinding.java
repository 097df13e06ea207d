/*
 * Holds the views of the item_redeem_reward_points layout, rooted at a MaterialCardView, exposing
 * the redeem button, a LinearLayout and two HulkTextViews as final fields. bind looks up four
 * children by ID and takes the root itself as cardContainer, so cardContainer and getRoot refer to
 * the same view object. Both inflate overloads inflate the layout and pass the result to bind,
 * which throws naming the first missing ID when a lookup returns null.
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

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemRedeemRewardPointsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final HulkButton btnRedeem;

  /**
   * Same object as rootView, and also what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HulkTextView tvRedeemMessage;

  @NonNull
  public final HulkTextView tvRedeemPercentage;

  private ItemRedeemRewardPointsBinding(@NonNull MaterialCardView rootView,
      @NonNull HulkButton btnRedeem, @NonNull MaterialCardView cardContainer,
      @NonNull LinearLayout mainLayout, @NonNull HulkTextView tvRedeemMessage,
      @NonNull HulkTextView tvRedeemPercentage) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.cardContainer = cardContainer;
    this.mainLayout = mainLayout;
    this.tvRedeemMessage = tvRedeemMessage;
    this.tvRedeemPercentage = tvRedeemPercentage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemRewardPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemRewardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only provides layout parameters. addView attaches the
    // root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_redeem_reward_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemRewardPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_redeem;
      HulkButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up like the others, since findChildViewById
      // searches only below the root. This step cannot fail on a missing ID, so id is left
      // unchanged and a later failure still reports the right ID.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_redeem_message;
      HulkTextView tvRedeemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMessage == null) {
        break missingId;
      }

      id = R.id.tv_redeem_percentage;
      HulkTextView tvRedeemPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemPercentage == null) {
        break missingId;
      }

      // Both casts of rootView assume a MaterialCardView root; any other root type throws
      // ClassCastException at the earlier cast.
      return new ItemRedeemRewardPointsBinding((MaterialCardView) rootView, btnRedeem,
          cardContainer, mainLayout, tvRedeemMessage, tvRedeemPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
