/*
 * Passes login data on to a MetaFieldSection. A user metafield is handed over for setup, while a
 * null result, a missing user or a missing metafield makes the section remove its view.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.ui.customSections.sections.MetaFieldSection

class MetaFieldLoginCallback(
    private val section: MetaFieldSection
) : (LoginData?) -> Unit {

    override fun invoke(data: LoginData?) =
            if (data != null && data.user?.metafield != null) {
                section.setupMetafieldData(data.user?.metafield!!)
            } else {
                section.removeView()
            }
}
