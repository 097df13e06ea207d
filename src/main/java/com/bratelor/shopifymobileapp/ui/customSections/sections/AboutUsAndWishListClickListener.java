/*
 * Forwards a view click to one of two static handlers, picked by the selector set at construction.
 * It passes along the stored target, the payload and the clicked view. The target and payload are
 * kept as Object and are cast only when a click arrives.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.WishListSelectionAdapter;

public final class AboutUsAndWishListClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public AboutUsAndWishListClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AboutUsSection.dispatchAboutUsClick((AboutUsSection) this.target, (AppSectionData) this.payload, view);
                break;
            // Every selector other than 0 lands here, so a wrongly typed target or payload throws
            // ClassCastException only when the view is clicked.
            default:
                WishListSelectionAdapter.onWishListClicked((AdvancedWishListModel) this.target, (ViewBindingHolder) this.payload, view);
                break;
        }
    }
}
