/*
 * A plain mutable holder that pairs an Int with a View.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.view.View

class SliderImages(
    var i: Int,
    var v: View,
)
