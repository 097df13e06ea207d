/*
 * Dispatches a click to one of three static handlers chosen by the selector: 0 goes to the
 * featured collection slider section, 1 to the home fragment's WhatsApp chat handler, and any
 * other value to quick-add in the cloud search product list. Target and payload change type from
 * branch to branch and are cast at click time.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct;
import com.bratelor.shopifymobileapp.ui.home.HomeFragment;
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudProductListAdapter;

public final class FeaturedSliderHomeSearchClickListener implements View.OnClickListener {
    // Picks which handler this listener forwards the click to.
    public final int selector;
    public final Object target;
    public final Object payload;

    public FeaturedSliderHomeSearchClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // In this branch the target field holds the section data and the payload holds the
                // section itself.
                FeaturedCollectionSliderSection.onSectionClicked((AppSectionData) this.target, (FeaturedCollectionSliderSection) this.payload, view);
                break;
            case 1:
                HomeFragment.openWhatsAppChat((HomeFragment) this.target, (String) this.payload, view);
                break;
            default:
                CloudProductListAdapter.onButtonQuickAddClick((CloudSearchProduct) this.target, (CloudProductListAdapter) this.payload, view);
                break;
        }
    }
}
