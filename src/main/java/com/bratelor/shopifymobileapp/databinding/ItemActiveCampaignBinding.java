/*
 * Holds the views of the item_active_campaign layout in final fields, so callers can reach a
 * MaterialCardView root, an image, a LinearLayout and two HulkTextView children without repeated
 * lookups. Both inflate overloads end in bind, which can also wrap a view that was inflated
 * elsewhere. bind either returns an instance with every field set or throws.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

public final class ItemActiveCampaignBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imageCampaign;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HulkTextView tvDescription;

  @NonNull
  public final HulkTextView tvRewardType;

  private ItemActiveCampaignBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView imageCampaign,
      @NonNull LinearLayout mainLayout, @NonNull HulkTextView tvDescription,
      @NonNull HulkTextView tvRewardType) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageCampaign = imageCampaign;
    this.mainLayout = mainLayout;
    this.tvDescription = tvDescription;
    this.tvRewardType = tvRewardType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search. A null result breaks out with id naming the
    // first missing view, and later views go unchecked.
    missingId: {
      // The card container is the root itself, so it comes from a cast rather than a child lookup.
      // This cast runs before any ID check, so a root of another type fails with
      // ClassCastException first.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.image_campaign;
      ImageView imageCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaign == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HulkTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_type;
      HulkTextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      return new ItemActiveCampaignBinding((MaterialCardView) rootView, cardContainer, imageCampaign,
          mainLayout, tvDescription, tvRewardType);
    }
    // getResourceName yields a package:type/entry name, so a missing tv_reward_type gives a
    // message ending in id/tv_reward_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
