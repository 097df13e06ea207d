package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.View
import android.widget.TextView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData

/**
 * Title, subtitle and "view all" of a product section, set as BlogSection sets its own: a blank
 * text hides its view, and a null isDisplayAll shows the button.
 */
internal fun showSectionHeader(data: AppSectionData?, title: TextView, subTitle: TextView, viewAll: TextView) {
    viewAll.visibility = if (data?.isDisplayAll ?: true) View.VISIBLE else View.GONE
    if (!data?.buttonText.isNullOrBlank()) viewAll.text = data?.buttonText else viewAll.beGone()
    if (!data?.title.isNullOrBlank()) title.text = data?.title else title.beGone()
    if (!data?.subTitle.isNullOrBlank()) subTitle.text = data?.subTitle else subTitle.beGone()
}
