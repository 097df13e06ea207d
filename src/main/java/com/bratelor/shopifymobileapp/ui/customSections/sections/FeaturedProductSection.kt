/*
 * Builds a screen section that shows one featured product. It inflates its layout into the given
 * parent, fetches the product over GraphQL on an IO coroutine, and then, on the UI thread, fills
 * in the titles, vendor, variant picker, price and an image pager. If there is no product id or no
 * product comes back, the section removes itself. showFeaturedProduct must run first, because it
 * sets the binding and the dot drawables that every other method uses. A variant change flows from
 * the variant layout's callback into the button state, the price and, if enabled, the pager
 * position. The add-to-cart button turns the selected variant into a cart model and passes it to
 * the injected controller, whose result appears as a snackbar.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.convertToCartModel
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getLastComponent
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.views.EndlessPagerAdapter
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyVariantNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.databinding.SectionFeaturedProductBinding
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductImageSliderAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * mainView is the parent that receives the section's root view. The root is removed from it again
 * when no product is available, and it is also the anchor for the cart snackbars.
 */
class FeaturedProductSection(private val context: FragmentActivity, private val inflater: LayoutInflater, private val mainView: LinearLayout) : KoinComponent {
    private val repository: ShopifyGraphQLRepository by inject()

    /**
     * Koin builds the controller lazily, on first use, with the hosting activity passed as its
     * parameter.
     */
    private val cartManager: AddToCartController by inject {
        parametersOf(context)
    }

    private val currencyUtils: CurrencyUtils by inject()

    private lateinit var binding: SectionFeaturedProductBinding

    private lateinit var database: CartContract
    private lateinit var preference: SharedPreferences
    /**
     * Stays null until a successful response carries a product node. Every reader uses safe calls,
     * so an add-to-cart tap before then does nothing.
     */
    private var productData: ShopifyProductNode? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var sliderActiveDot: GradientDrawable
    private lateinit var sliderNonActiveDot: GradientDrawable

    /**
     * Read from the product page settings in showFeaturedProduct. It stays false when those
     * settings are absent.
     */
    private var isChangeImageOnVariantChange = false
    /**
     * Both values are captured once, when the section is constructed, so later changes in
     * BaseApplication are not seen here.
     */
    private var mLanguage: AppLanguage? = BaseApplication.language
    private var pageSettings: AppSectionData? = BaseApplication.getProductPage()?.data

    fun showFeaturedProduct(sectionData: AppSectionData, mDatabase: CartContract, mPreference: SharedPreferences)
    {
        // The root is added before the fetch so the section holds its place in the parent. It is
        // removed later if no product is found.
        binding = SectionFeaturedProductBinding.inflate(inflater)
        mainView.addView(binding.root)

        if (pageSettings != null)
            isChangeImageOnVariantChange = pageSettings!!.changeImageOnVariantChange

        // OR-ing the flag keeps the paint flags already set and adds strikethrough to the old
        // price.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        database = mDatabase
        preference = mPreference

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Both dots come from the same drawable resource. Without mutate() they would share state,
        // and the second setColor call would recolour the first dot as well.
        sliderActiveDot = ContextCompat.getDrawable(context, R.drawable.dot_active)?.mutate() as GradientDrawable

        // Only seven-character values, the "#RRGGBB" form, are passed to parseColor. A null colour
        // or any other length falls back to black, or to grey for the inactive dot.
        if (pageSettings != null && pageSettings?.activePagerColor != null && pageSettings?.activePagerColor?.length == 7)
            sliderActiveDot?.setColor(Color.parseColor(pageSettings?.activePagerColor))
        else
            sliderActiveDot?.setColor(Color.parseColor("#000000"))

        sliderNonActiveDot = ContextCompat.getDrawable(context, R.drawable.dot_active)?.mutate() as GradientDrawable

        if (pageSettings != null && pageSettings?.pagerColor != null && pageSettings?.pagerColor?.length == 7)
            sliderNonActiveDot?.setColor(Color.parseColor(pageSettings?.pagerColor))
        else
            sliderNonActiveDot?.setColor(Color.parseColor("#555555"))

        val productId = sectionData.product?.id
        if (productId != null)
        {
            // The request runs off the main thread. Every view update is posted back with
            // runOnUiThread.
            CoroutineScope(Dispatchers.IO).launch {

                val graphQlId = encodeProductID(productId)
                val body = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.productDetailsQueryFeaturedProduct(graphQlId).toString())

                // runCatching sends thrown exceptions to onFailure. A response that arrives but is
                // unsuccessful goes to onError through the else branch instead.
                runCatching { repository.getProductDetailsAsResponseBody(body) }
                    .onSuccess { response ->
                        if (response.isSuccessful)
                        {
                            context.runOnUiThread {
                                // The controls are made visible before the node is checked. When
                                // the node is null, the whole root is removed anyway.
                                onSuccess()
                                productData = response.body()?.data?.node

                                if (productData != null)
                                {
                                    setupProductData(sectionData)
                                    initImagesSlider(sectionData)
                                }
                                else
                                    mainView.removeView(binding.root)
                            }
                        }
                        else
                            context.runOnUiThread { onError() }
                    }
                    .onFailure { error ->
                        context.runOnUiThread {
                            onError()
                            val message = error.message ?: error.toString()
                            if (message != "")
                                print(message)
                        }
                    }
            }
        }
        else
            mainView.removeView(binding.root)

        // Registered even before the data arrives. doSimpleAddToCart does nothing until
        // productData is set.
        binding.btnAddToCart.setOnClickListener { doSimpleAddToCart() }
    }

    /**
     * Runs the controller's add-to-cart on an IO coroutine. The result callback shows a snackbar
     * with the language's success text or the result's error text.
     */
    private fun addProductToCart(productToCart: CartModel, isAvailableForSale: Boolean) {

        CoroutineScope(Dispatchers.IO).launch {

            cartManager.performAddToCart(productToCart, isAvailableForSale) { result ->

                val snackBar =
                    if (result.successful) {
                        val successMessage = mLanguage?.addCartSuccessMessage
                        if (successMessage.isNullOrEmpty())
                            // Returning from the lambda, not from the method, skips the snackbar
                            // when no message text exists.
                            return@performAddToCart

                        Snackbar.make(mainView, successMessage, Snackbar.LENGTH_LONG).apply {
                            // Applies the app's sub-heading font to the snackbar text. When no
                            // such font is configured, the typeface is set to null.
                            val snackTextView = view.findViewById<View>(R.id.snackbar_text) as TextView
                            snackTextView.typeface = BaseApplication.getAppSubHeadingFont()?.getFontTypeFace(Dataset.fontLocation)
                        }
                    }
                    else {
                        val errorMessage = result.errorMessage
                        if (errorMessage.isNullOrEmpty())
                            return@performAddToCart

                        Snackbar.make(mainView, errorMessage, Snackbar.LENGTH_LONG).apply {
                            val snackTextView = view.findViewById<View>(R.id.snackbar_text) as TextView
                            snackTextView.typeface = BaseApplication.getAppSubHeadingFont()?.getFontTypeFace(Dataset.fontLocation)
                        }
                    }

                //show the snack bar
                snackBar.show()
            }
        }
    }

    /**
     * Matches the variant's image to a gallery image by comparing getLastComponent of both
     * sources, and uses the first match. For example, with 3 images and a match at index 2, the
     * pager moves to item 3; with a single image, it moves to item 0.
     */
    private fun changeSliderImageOnVariantChange(variantImage: String) {
        val variantImgName = variantImage.getLastComponent()

        val imgList = productData?.images?.edges
        val filteredSet = imgList?.filter { it.node?.originalSrc?.getLastComponent() == variantImgName }

        // With no images or no match, the current pager page is left as it is.
        if (imgList != null && !filteredSet.isNullOrEmpty())
            // With more than one image the endless pager shows image i as item i + 1.
            binding.imageContainer.currentItem = imgList.indexOf(filteredSet[0]) + if (imgList.size > 1) 1 else 0
    }

    /**
     * Picks the variant whose title equals the selected name, and falls back to the first variant
     * when nothing is selected or no title matches. It adds a quantity of 1. If convertToCartModel
     * returns null, nothing is added.
     */
    private fun doSimpleAddToCart() {
        val selectVariantName = binding.layoutProductVariant.getSelectVariantName()
        val productFilter = if (selectVariantName == null)
            productData?.variants?.edges?.get(0)?.node
        else {
            val productFilterList = productData?.variants?.edges?.filter { it.node?.title == selectVariantName }

            if (productFilterList != null && productFilterList.isNotEmpty())
                productFilterList[0].node
            else
                productData?.variants?.edges?.get(0)?.node
        }

        productData?.let { product ->
            convertToCartModel(product, productFilter, 1)?.apply {
                // The pair's first value is the cart model, and its second is the availability
                // flag that addProductToCart forwards to the controller.
                addProductToCart(first, second)
            }
        }
    }

    private fun initImagesSlider(data: AppSectionData) {
        // Without image edges the pager gets no adapter and no dots.
        val imageEdges = productData?.images?.edges ?: return

        val constraintSet = ConstraintSet()
        // Cloning keeps the layout's existing constraints, so only the ratio and the three
        // connections below are changed when applied.
        constraintSet.clone(binding.constraintLayout)

        // A "square" image type gives a 1:1 box. Any other value, including null, gives a taller
        // 1:1.45 box.
        constraintSet.setDimensionRatio(binding.imageContainer.id, if (data.imageType == "square") "1:1" else "1:1.45")
        constraintSet.connect(binding.imageContainer.id, ConstraintSet.TOP, binding.tvTitle.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(binding.imageContainer.id, ConstraintSet.START, binding.constraintLayout.id, ConstraintSet.START, 0)
        constraintSet.connect(binding.imageContainer.id, ConstraintSet.END, binding.constraintLayout.id, ConstraintSet.END, 0)

        constraintSet.applyTo(binding.constraintLayout)

        // create adapter for product images slider as pager
        val imageSliderAdapter = ProductImageSliderAdapter(context, imageEdges, data.imageViewType)
        { 
            // open product detail on image click
            context.startActivity(
                Intent(context, ProductDetailActivity::class.java)
                    .putExtra("ProductKey", data.product?.id?.let { encodeProductID(it) }) 
            ) 
        }

        // Only galleries with two or more images get the endless wrap and dots. A single image
        // uses the plain adapter, so its item index equals its image index.
        if (imageEdges.size > 1) 
        {
            val imagesCount = imageEdges.size
            val imagePagerDots = arrayOfNulls<ImageView>(imagesCount)

            // When pageSettings is null, paginationView reads as null and the dots are hidden.
            // Dots appear only when the settings exist, pager is true and paginationView is
            // "dots".
            if ((pageSettings == null || pageSettings?.pager == true) && pageSettings?.paginationView == "dots") 
            { 
                for (i in imagePagerDots.indices) { 
                    imagePagerDots[i] = ImageView(context) 
                    imagePagerDots[i]!!.setImageDrawable(sliderNonActiveDot) 
 
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ) 
                    // These margins are raw pixels, not density-scaled.
                    lp.setMargins(8, 0, 8, 0) 
                    binding.linearDot.addView(imagePagerDots[i], lp) 
                } 
 
                // select first page on slider as default 
                imagePagerDots[0]?.setImageDrawable(sliderActiveDot) 
            } else 
                binding.linearDot.beGone() 
            //add page change listener to viewPager container 
            binding.imageContainer.adapter = EndlessPagerAdapter(imageSliderAdapter, binding.imageContainer)
            // The pager starts on item 1, the first image.
            binding.imageContainer.currentItem = 1
            binding.imageContainer.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Clears every dot, then lights one. For example, with 3 images, item 0 lights
                    // dot 2, item 1 lights dot 0 and item 4 lights dot 0. When dots were not
                    // created, the array holds nulls and each call is skipped.
                    for (i in 0 until imagesCount) 
                        imagePagerDots[i]?.setImageDrawable(sliderNonActiveDot)
                    // Item i + 1 shows image i; the copies at 0 and imagesCount + 1 show the last
                    // and the first image.
                    imagePagerDots[(position - 1 + imagesCount) % imagesCount]?.setImageDrawable(sliderActiveDot)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        else
            binding.imageContainer.adapter = imageSliderAdapter
    }

    /**
     * The callback receives the newly selected variant edge, or null when the selection matches no
     * variant. In the null case the button shows as unavailable and the old price is hidden, but
     * the current price keeps its last value.
     */
    private fun initVariantUI(node: ShopifyProductNode) {
        binding.layoutProductVariant.initVariantUI(node) { v ->
            if (v == null) {
                setButtonsAvailability(unAvailable = true)
                binding.tvOldPrice.beGone()
            } else {
                //update add to cart button for current selected variant
                setButtonsAvailability(isAvailableForSale = v.node?.isAvailableForSale == true)

                //show correct pricing for current selected variant
                setProductPrice(v.node)

                //show corresponded image for current selected variant
                if (v.node != null)
                {
                    // The pager jumps only when the product page enables it and the variant has an
                    // image source.
                    if (isChangeImageOnVariantChange)
                    {
                        val variantImage = v.node?.image?.originalSrc
                        if (variantImage != null)
                            changeSliderImageOnVariantChange(variantImage)
                    }
                }
            }
        }
    }

    /**
     * Hides only the purchase controls. The section itself, with any titles already shown, stays
     * in the parent.
     */
    private fun onError() {
        binding.layoutProductVariant.beGone()
        binding.btnAddToCart.beGone()
    }

    private fun onSuccess() {
        binding.layoutProductVariant.beVisible()
        binding.btnAddToCart.beVisible()
    }

    /**
     * unAvailable takes precedence over isAvailableForSale, and both default to false. The English
     * labels are used only when the language object lacks the matching text.
     */
    private fun setButtonsAvailability(isAvailableForSale : Boolean = false, unAvailable : Boolean = false)
    {
        if (unAvailable)
        {
            binding.btnAddToCart.isEnabled = false
            binding.btnAddToCart.text = mLanguage?.unavailableButton ?: "Unavailable"
            binding.btnAddToCart.checkAvailability(false)
        }
        else
        {
            if (isAvailableForSale)
            {
                binding.btnAddToCart.isEnabled = true
                binding.btnAddToCart.text = mLanguage?.addToCartButton ?: "ADD TO CART"
                binding.btnAddToCart.checkAvailability(true)
            }
            else
            {
                binding.btnAddToCart.text = mLanguage?.soldOut ?: "Out Of Stock"
                binding.btnAddToCart.checkAvailability(false)
            }
        }
    }

    private fun setProductPrice(variantNode: ShopifyVariantNode?){
        // Missing or non-numeric amounts become 0.0, so the price is then shown as a formatted
        // zero.
        val price = variantNode?.price?.amount?.toDoubleOrNull() ?: 0.0
        val compareAtPrice = variantNode?.compareAtPrice?.amount?.toDoubleOrNull() ?: 0.0

        binding.tvCurrentPrice.text = currencyUtils.getFormattedPrice(price.toString())

        // The struck-through old price appears only when the compare-at amount is above the price.
        // For example, price 20.0 and compare-at 25.0 show both; a missing compare-at becomes 0.0
        // and hides it.
        if (price < compareAtPrice) {
            binding.tvOldPrice.text = currencyUtils.getFormattedPrice(compareAtPrice.toString())
            binding.tvOldPrice.beVisible()
        }
        else
            binding.tvOldPrice.beGone()
    }

    /**
     * The section heading and the vendor come from the section's configuration, while the product
     * title comes from the fetched node. A blank value hides its view. The variant picker is built
     * last, from the fetched node.
     */
    private fun setupProductData(data: AppSectionData) {
        if (data.title.isNullOrBlank())
            binding.tvTitle.beGone()
        else
            binding.tvTitle.text = data.title

        if (productData?.title.isNullOrBlank())
            binding.tvProductTitle.beGone()
        else
            binding.tvProductTitle.text = productData?.title

        if (data.product?.vendor.isNullOrBlank())
            binding.tvProductVendor.beGone()
        else
            binding.tvProductVendor.text = data.product?.vendor

        productData?.let { initVariantUI(it) }
    }
}
