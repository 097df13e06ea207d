/*
 * Routes a view click to one of three handlers chosen by caseId, casting the stored receiver and
 * argument to the types that handler expects. Case 0 goes to IconSpinnerAdapter.onItemClick, case
 * 1 to ProductQuickViewDialog.onProductClick, and any other value to the wish-list holder's
 * onWishListClick.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode;
import com.bratelor.shopifymobileapp.ui.commons.ProductQuickViewDialog;
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.AdvancedWishListsAdapter;

public final class SpinnerItemClickListener implements View.OnClickListener {
    public 
    final int caseId;
    public 
    final Object receiver;
    public 
    final Object argument;

    public 
    SpinnerItemClickListener(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // The stored objects must match caseId: caseId 1 with a receiver that is not a
        // ProductQuickViewDialog throws ClassCastException on click, and an id such as 5 falls to
        // the wish-list branch.
        switch (caseId) {
            case 0:
                IconSpinnerAdapter.onItemClick((IconSpinnerAdapter.IconSpinnerViewHolder) receiver, (IconSpinnerAdapter) argument, view);
                break;
            case 1:
                ProductQuickViewDialog.onProductClick((ProductQuickViewDialog) receiver, (ShopifyProductNode) argument, view);
                break;
            default:
                AdvancedWishListsAdapter.WishListItemHolder.onWishListClick((AdvancedWishListsAdapter) receiver, (AdvancedWishListModel) argument, view);
                break;
        }
    }
}
