/*
 * Dispatches a click by selector to the address dialog's validate handler, a product image
 * slider's image handler, or a review dialog's close handler, passing the target and the view.
 */
package com.bratelor.shopifymobileapp.ui.address;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductImageSliderAdapter;
import com.bratelor.shopifymobileapp.ui.reviews.WriteAReviewDialog;

public final class AddressImageReviewClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public AddressImageReviewClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selector 1 casts the target to an adapter rather than a dialog, and every value outside
        // 0 and 1 goes to the close handler.
        switch (selector) {
            case 0:
                AddUpdateAddressDialog.onValidateClick((AddUpdateAddressDialog) target, view);
                break;
            case 1:
                ProductImageSliderAdapter.onImageClick((ProductImageSliderAdapter) target, view);
                break;
            default:
                WriteAReviewDialog.onCloseClick((WriteAReviewDialog) target, view);
                break;
        }
    }
}
