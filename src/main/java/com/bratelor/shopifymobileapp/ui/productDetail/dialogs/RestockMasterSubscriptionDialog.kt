/*
 * Shows a back-in-stock subscription popup for one product, built from the remote popupJson
 * settings, and turns the filled-in form into a NotifyMe request for the caller. onCreate inflates
 * the binding and then wires the close and Notify listeners before initComponents decides which
 * sections are visible and fills texts, colours, price, image and the list of unavailable
 * variants. Pressing Notify runs notifyMe, which validates the shown fields, picks a variant,
 * hands the request to onNotifyClick and then dismisses. Callers show it through openDialog; the
 * companion exposes static entry points that close the dialog or run notifyMe.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSizeColor
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.databinding.DialogEmailNotifyBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.NotifyMe
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockMasterAppSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RestockMasterSubscriptionDialog(
    private val activity : Activity,
    private val productData: ShopifyProductNode?,
    private val selectedVariantName: String?,
    private val restockMasterAppSettings: RestockMasterAppSettings?,
    private var onNotifyClick: (NotifyMe) -> Unit
) : AppCompatDialog(activity, R.style.CustomDialog), KoinComponent {

    /**
     * Injected lazily through Koin; it is used only by changeVariant to format the price text.
     */
    private val preferencesUtils by inject<CurrencyUtils>()

    /**
     * The binding is null until onCreate runs, and the getter's !! throws if a view is touched
     * earlier.
     */
    private var _binding: DialogEmailNotifyBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled once in initComponents with the titles of unavailable variants, in edge order; this
     * list feeds the spinner, and variantsId gets the matching ids at the same indexes.
     */
    private val variants = ArrayList<String>()
    private val variantsId = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be requested before setContentView, or the window rejects the feature.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        _binding = DialogEmailNotifyBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        // initViews and initComponents both depend on the binding being inflated and set as the
        // content view just above.
        initViews()
        initComponents()
    }

    private fun initViews() {
        // The listener receives this dialog and case 0.
        binding.ivClose.setOnClickListener(RestockDialogClickListener(this, 0))

        binding.btnNotify.setOnClickListener(RestockDialogSecondaryClickListener(this, 0))
    }

    /** Checks the form and hands the request to onNotifyClick (Notify button). */
    private fun notifyMe() {
            // Without popupJson, no field is checked and the request is sent as is.
            val data = restockMasterAppSettings?.popupJson
            if (data != null){
                // Phone is required only when the settings enable it, and only non-emptiness is
                // checked.
                if (data.phoneNo){
                    if (binding.etNumber.text.toString().isEmpty()){
                        "Please enter phone number".showToast(activity, Toast.LENGTH_LONG)
                        return
                    }
                }
                if (data.isEmail){
                    if (binding.etEmail.text.toString().isEmpty()){
                        "Please enter email".showToast(activity, Toast.LENGTH_LONG)
                        return
                    }
                    if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                        "Please enter a valid email".showToast(activity, Toast.LENGTH_LONG)
                        return
                    }
                }
            }

            // The spinner's displayed title, matched against variant titles below; e.g. "Red"
            // picks the variant titled "Red".
            val title = binding.tvVariants.text

            // Without a selection (or no match) fall back to the first variant
            val variant = if (title == null) {
                productData?.variants?.edges?.getOrNull(0)?.node
            } else {
                productData?.variants?.edges
                    ?.find { it.node?.title == title }?.node
                    ?: productData?.variants?.edges?.getOrNull(0)?.node
            }

            val selectedVariantName = variant?.title
            val selectedVariantSku = variant?.sku
            val selectedVariantId = variant?.id

            //  Collect User Input
            val notify = NotifyMe()
            notify.productId = productData?.id.decodeShopifyId()
            notify.productName = productData?.title
            // The domain is always the app-wide DEV_URL, not a value from the product.
            notify.shopifyDomain = BaseApplication.DEV_URL
            notify.variantName = selectedVariantName
            notify.variantSku = selectedVariantSku
            notify.variantId = selectedVariantId?.decodeShopifyId()
            // Quantity, email, dial code, checkbox and phone are read even when their views are
            // hidden, so hidden inputs are sent with whatever they currently hold.
            notify.variantQty = "${binding.tvQty.text}"
            notify.email = "${binding.etEmail.text}"
            notify.dialCode = binding.etCode.selectedCountryCode
            notify.mailingList = binding.cbNewsLatter.isChecked
            notify.phoneNo = "${binding.etNumber.text}"
            notify.device = "mobile"

            //  Pass data to the callback
            onNotifyClick(notify)

            // Dismissal happens after the callback, so onNotifyClick runs while the dialog is
            // still showing.
            finishDialog()
    }

    private fun initComponents() {
        binding.cbNewsLatter.setTextFontSizeColor(context, BaseApplication.appBodyFont)
        binding.tvVariants.setTextFontSizeColor(activity, BaseApplication.appBodyFont)
        binding.tvVariants.setIsFocusable(true)

        binding.tvEmail.text = BaseApplication.language?.email
        binding.tvPhone.text = BaseApplication.language?.contactNumber

        binding.tvProductTitle.text = productData?.title

        val data = restockMasterAppSettings?.popupJson
        if (data != null){
            // The product block (image, title, price, quantity) appears only when productInfoPopup
            // is set.
            if (data.productInfoPopup){
                binding.ivProductImage.beVisible()
                binding.tvProductTitle.beVisible()
                binding.tvProductPrice.beVisible()
                binding.tvReqQty.beVisible()
                binding.tvQty.beVisible()

                val variantEdges = productData?.variants?.edges
                if (variantEdges.isNullOrEmpty().not()){
                    // Shopify titles a product's only variant "Default Title", so the variant
                    // picker stays hidden for products without options.
                    if (variantEdges?.get(0)?.node?.title != "Default Title"){
                        binding.labelSelectVariants.beVisible()
                        binding.tvVariants.beVisible()
                    }
                }

                // Sets the initial price from the variant name passed in, before the spinner is
                // filled.
                changeVariant(selectedVariantName)

                // Only variants not available for sale, including null flags, are offered; with
                // three variants of which one is sold out, the spinner lists one title.
                val availData = productData?.variants?.edges
                    ?.filter { it.node?.isAvailableForSale != true }

                availData?.forEach {
                    val node = it.node
                    variants.add(node?.title ?: "")
                    variantsId.add(node?.id ?: "")
                }

                if (variants.size > 0) {
                    binding.tvVariants.setItems(variants)
                    // Falls back to -1 when no name was passed in or that name is not among the
                    // unavailable titles.
                    val index = selectedVariantName?.let { variants.indexOf(it) }?:-1
                    binding.tvVariants.selectItemByIndex(index)
                }

                // Each new spinner choice refreshes the displayed price.
                binding.tvVariants.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
                    changeVariant(newItem)
                }
            }

            if (data.isEmail){
                binding.tvEmail.beVisible()
                binding.etEmail.beVisible()
            }
            if (data.showSubscription){
                binding.cbNewsLatter.beVisible()
            }
            if (data.phoneNo){
                binding.tvPhone.beVisible()
                binding.etCode.beVisible()
                binding.etNumber.beVisible()
            }

            binding.tvTitle.text = data.popupTitle
            binding.tvDescription.text = data.popupDescription
            binding.cbNewsLatter.text = data.popupSubscribeText
            binding.btnNotify.text = data.popupBtnText
            binding.tvReqQty.text = data.popupQtyText
            binding.labelSelectVariants.text = data.popupVariantText
            binding.constraintLayout.bgColor(data.popupColor)

            binding.etEmail.textColor(data.popupTextColor)
            binding.etNumber.textColor(data.popupTextColor)

            // Color.parseColor throws IllegalArgumentException when popupTextColor is not a valid
            // colour string.
            binding.etCode.setContentColor(Color.parseColor(data.popupTextColor))
        }

        // The first product image is loaded even when the product block stays hidden.
        val images = productData?.images?.edges
        if (images.isNullOrEmpty().not()) {
            val firstImage = images?.get(0)?.node
            binding.ivProductImage.loadImage(firstImage?.originalSrc)
        }
    }

    /**
     * Shows the price of the first variant whose title equals selectedVariant, or of the first
     * variant when none matches; e.g. "Blue" missing falls back to edge 0. If the chosen amount is
     * null, it returns early and the previous price text stays.
     */
    private fun changeVariant(selectedVariant : String?){
        val variant = productData?.variants?.edges
            ?.filter { it.node?.title == selectedVariant }

        var price = ""

        if (variant.isNullOrEmpty().not()){
            val priceNode = variant?.get(0)?.node?.price
            price = priceNode?.amount?:return
        }else{
            val priceNode = productData?.variants?.edges?.get(0)?.node
            price = priceNode?.price?.amount?:return
        }

        binding.tvProductPrice.text =
            preferencesUtils.getFormattedPrice(price)
    }

    /**
     * Dismisses only while showing, so repeated calls do nothing.
     */
    private fun finishDialog() {
        if (isShowing) dismiss()
    }

    /**
     * Shows only when not already visible and a window exists, avoiding a second show call.
     */
    fun openDialog(){
        if (!isShowing){
            if (window != null) show()
        }
    }

    /**
     * Both functions take the dialog and the clicked view, and neither uses the view.
     */
    companion object {
        /** The close icon (relay RestockDialogClickListener, case 0). */
        @JvmStatic
        fun onCloseClick(dialog: RestockMasterSubscriptionDialog, view: View) = dialog.finishDialog()

        /** The Notify button (relay RestockDialogSecondaryClickListener, case 0). */
        @JvmStatic
        fun onNotifyButtonClick(dialog: RestockMasterSubscriptionDialog, view: View) = dialog.notifyMe()
    }
}
