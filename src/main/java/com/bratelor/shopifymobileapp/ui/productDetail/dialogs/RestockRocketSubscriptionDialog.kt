/*
 * Shows a dialog where a shopper asks to be told when a sold-out product variant is back in stock,
 * giving either a phone number or an email. onCreate inflates the layout and wires the close icon
 * and the Notify button. initViews fills the variant picker with the variants not available for
 * sale and switches the contact fields by tab. A Notify click reaches onValidateClick, which calls
 * validateRestockForm; if the active field passes, generateRestockRequestBody builds a
 * RestockRocketRequest, passes it to onNotifyClick and dismisses the dialog. The isEmail flag, set
 * by the tab listener, decides both which field is checked and which contact is sent.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSizeColor
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketCustomer
import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketIntent
import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketProduct
import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantEdge
import com.bratelor.shopifymobileapp.databinding.DialogRestockRocketBinding
import com.bratelor.shopifymobileapp.ui.home.HomeOrRestockClickRelay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RestockRocketSubscriptionDialog(
    private val activity: Activity,
    private val productData: ShopifyProductNode,
    private var onNotifyClick: (RestockRocketRequest) -> Unit
) : AppCompatDialog(activity, R.style.CustomDialog), KoinComponent {
    /**
     * Backing field for binding; reading binding before onCreate inflates the layout throws.
     */
    private var _binding: DialogRestockRocketBinding? = null
    private val binding get() = _binding!!
    /**
     * Starts false to match tab 0 (phone), which is in effect until the user picks the email tab.
     */
    private var isEmail = false
    private val preferences: SharedPreferences by inject()
    /**
     * Parallel lists: index i of variants and variantsId describe the same unavailable variant;
     * initViews fills them.
     */
    private val variants = arrayListOf<String>()
    private val variantsId = arrayListOf<String>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_restock_rocket, null, false
        )
        setContentView(binding.root)
        initViews()
        binding.ivClose.setOnClickListener {
            finishDialog()
        }
        binding.btnNotify.setOnClickListener(HomeOrRestockClickRelay(this, 1))
    }

    private fun initViews() {
        binding.tvProductTitle.text = productData.title
        binding.cbNewsLatter.setTextFontSizeColor(context, BaseApplication.appBodyFont)
        binding.txtVariants.setTextFontSizeColor(activity, BaseApplication.appBodyFont)
        binding.txtVariants.setIsFocusable(true)
        binding.etEmail.hint = BaseApplication.language?.email
        binding.etNumber.hint = BaseApplication.language?.contactNumber
        // The picker is shown only when the first variant's title is not "Default Title", the
        // title Shopify gives a product that has no real options.
        if (productData.variants?.edges != null && productData.variants?.edges!!.size > 0) {
            if (productData.variants?.edges!![0].node?.title != "Default Title") {
                binding.txtVariants.beVisible()


            }
        }
        // Only variants that are not available for sale can be subscribed to
        productData.variants?.edges?.filter {
            it.node?.isAvailableForSale != true
        }?.forEach {
            // A missing title or id is stored as an empty string, so both lists keep the same
            // length.
            variants.add(it.node?.title ?: "")
            variantsId.add(it.node?.id ?: "")
        }
        // With no unavailable variants, the picker gets no items and no selection.
        if (variants.isNotEmpty()) {
            binding.txtVariants.setItems(variants)
            binding.txtVariants.selectItemByIndex(0)
        }
        // Tab 0 collects a phone number, tab 1 an email address
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 leaves isEmail and the fields
                // unchanged.
                when (tab?.position) {
                    0 -> {
                        isEmail = false
                        binding.etEmail.beGone()
                        binding.etCode.beVisible()
                        binding.etNumber.beVisible()
                    }

                    1 -> {
                        isEmail = true
                        binding.etEmail.beVisible()
                        binding.etCode.beGone()
                        binding.etNumber.beGone()

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Each failed check shows a toast and returns early, so no request is built until the active
     * tab's field is filled; only the email is checked for format, while a phone number just has
     * to be non-empty.
     */
    private fun validateRestockForm() {
        if (isEmail) {
            if (binding.etEmail.text.toString().isEmpty()) {
                "Please enter email".showToast(activity)
                return
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(
                    binding.etEmail.text.toString()
                ).matches()
            ) {
                "Please enter a valid email".showToast(activity)
                return
            }
        } else {
            if (binding.etNumber.text.toString().isEmpty()) {
                "Please enter phone number".showToast(activity)
                return
            }
        }
        generateRestockRequestBody()
    }


    private fun generateRestockRequestBody() {
        var variantId: String? = null
        val variantName: String?
        val filteredVariant: ArrayList<ShopifyVariantEdge>?
        if (binding.txtVariants.text != null) {
            filteredVariant = productData.variants?.edges?.filter {
                it.node?.title == binding.txtVariants.text
            } as ArrayList?
            if (filteredVariant.isNullOrEmpty()) {
                variantName = productData.variants?.edges?.get(0)?.node?.title
                variantId = productData.variants?.edges?.get(0)?.node?.id
            } else {
                variantName = filteredVariant[0].node?.title
                variantId = filteredVariant[0].node?.id
            }
        } else {
            filteredVariant = null
            variantName = productData.variants?.edges?.get(0)?.node?.title

            variantId = productData.variants?.edges?.get(0)?.node?.id!!
        }

        val requestIntent = RestockRocketIntent()
        // The variant, product and customer ids all pass through decodeShopifyId before they go
        // into the request.
        requestIntent.variantId = variantId.decodeShopifyId()
        requestIntent.productId = productData.id.decodeShopifyId()
        val requestCustomer = RestockRocketCustomer()
        requestCustomer.customerId = preferences.getUserId().decodeShopifyId()
        requestCustomer.acceptsMarketing = binding.cbNewsLatter.isChecked
        if (isEmail) {
            requestCustomer.email = binding.etEmail.text.toString()
        } else {
            // The country code and the typed number are joined with no separator, e.g. 44 and
            // 7700900000 give 447700900000.
            requestCustomer.phone = binding.etCode.selectedCountryCode + binding.etNumber.text
        }
        val requestProduct = RestockRocketProduct()
        requestProduct.title = productData.title
        requestProduct.variantCount = 0
        requestProduct.variantTitle = variantName
        // The callback runs before the dialog closes, so the caller gets the request while the
        // dialog is still showing.
        onNotifyClick(RestockRocketRequest(requestIntent, requestCustomer, requestProduct))
        finishDialog()
    }

    /**
     * Dismisses only while the dialog is showing, so a second call does nothing.
     */
    private fun finishDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Shows the dialog only when it is not already visible and has a window; otherwise the call
     * does nothing.
     */
    fun openDialog() {
        if (!isShowing && window != null) {
            show()
        }
    }

    companion object {
        /** The Notify button (relay HomeOrRestockClickRelay, kind 1). */
        @JvmStatic
        fun onValidateClick(dialog: RestockRocketSubscriptionDialog, view: View) = dialog.validateRestockForm()
    }
}
