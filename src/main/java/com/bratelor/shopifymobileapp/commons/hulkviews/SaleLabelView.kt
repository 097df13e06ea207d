package com.bratelor.shopifymobileapp.commons.hulkviews

import android.content.Context
import android.util.AttributeSet
import com.bratelor.shopifymobileapp.controller.BaseApplication
import kotlin.math.roundToInt

/**
 * The sale badge of a product card: the store's sale label (collection settings) and the discount
 * in percent, e.g. "Sale -20%". Callers decide when it shows.
 */
class SaleLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HulkTextView(context, attrs, defStyleAttr) {

    /**
     * Writes the label for a product that costs [price] instead of [compareAtPrice]. The percent
     * is rounded, e.g. 100.0 and 75.0 give "-25%"; with no positive discount only the label shows.
     */
    fun setSaleText(compareAtPrice: Double, price: Double) {
        val label = BaseApplication.collectionSettings.saleLabel.orEmpty()
        val percent = if (compareAtPrice > 0.0) ((compareAtPrice - price) * 100 / compareAtPrice).roundToInt() else 0
        text = if (percent > 0) "$label -$percent%".trim() else label
    }
}
