/*
 * Shows a dialog where the shopper picks free gifts from cart-total or per-product gift
 * motivators, then hands the chosen motivators back through a callback. The Builder puts the
 * motivator into the arguments bundle and sets the callback field directly. onViewCreated sets
 * default texts, reads the argument, fills the gift list for that motivator kind, and then wires
 * the buttons. Each tap on a gift flips isChecked in place on the shared motivator list and undoes
 * the tap if it goes over the maximum. Add to Cart checks that each manually chosen count is
 * within range, shows a Snackbar for the first one that fails, and otherwise passes that same list
 * to the callback.
 */
package com.bratelor.shopifymobileapp.ui.cart.giftMotivator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.checkAvailability
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.DailogGiftCartBinding
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class FreeGiftMotivatorDialog : AppCompatDialogFragment() {

    /**
     * These lists are the same instances given to GiftCartAdapter, so gift taps change them in
     * place and the callback receives the user's selections.
     */
    private var baseOnCartMotivators: ArrayList<FreeGiftMotivator>? = null
    private var baseOnProductMotivators: ArrayList<FreeGiftMotivator>? = null
    private var cartModel: CartModel? = null
    private var motivator: FreeGiftMotivators? = null

    private var _binding: DailogGiftCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set only by Builder.build and never written to the bundle, so it is lost when the fragment
     * is recreated.
     */
    private var onGiftAddToCart: ((motivators: ArrayList<FreeGiftMotivator>) -> Unit)? = null

    companion object {
        private const val ARGS_MOTIVATORS = "ARGS_MOTIVATORS"

    }

    /**
     * Must run after the binding is inflated, because the set…Motivator methods write to views.
     */
    private fun getIntentData() {
        arguments?.apply {
            motivator =
                getSerializable(ARGS_MOTIVATORS) as FreeGiftMotivators?
            when (motivator) {
                is BaseOnCartGift -> {
                    baseOnCartMotivators = (motivator as BaseOnCartGift).data
                    setBaseOnCartMotivator()
                }

                is BaseOnProductGift -> {
                    baseOnProductMotivators =
                        (motivator as BaseOnProductGift).data
                    cartModel = (motivator as BaseOnProductGift).cartModel
                    setBaseOnProductMotivator()
                }

                // With no motivator the list stays empty, and the Add to Cart click returns before
                // doing anything.
                null -> {}
            }
        }
    }

    /**
     * The language strings fall back to fixed English text when BaseApplication.language or the
     * field is null.
     */
    private fun initComponents() {
        with(binding) {
            btnAddToCart.text = BaseApplication.language?.addToCartButton ?: "Add to Cart"
            tvDescription.text = BaseApplication.language?.giftMotivatorDescription
                ?: "Wrap up some gift for you to spread the love of our brand! Have a good day."
        }
    }

    private fun initViews() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnAddToCart.setOnClickListener {
            val motivators = when (motivator) {
                is BaseOnProductGift -> {
                    baseOnProductMotivators
                }

                is BaseOnCartGift -> {
                    baseOnCartMotivators
                }

                else -> {
                    null
                }
            } ?: return@setOnClickListener
            // Motivators that add all products or auto-add have no user choice, so they are not
            // validated.
            for (i in motivators.indices) {
                if (motivators[i].freeProductsAddToCart == "all" || motivators[i].autoAdd) continue

                val selectedGifts = motivators[i].freeGifts?.count { it.isChecked } ?: 0
                // A motivator with nothing checked skips the range check, so zero picks pass even
                // when minimumChoice is above zero.
                if (selectedGifts == 0) continue

                // For example, productTitle "Shirt" with variantTitle "Red" gives "for Shirt Red",
                // and an empty variant gives "for Shirt".
                val motivatorFor = if (motivators[i].offerType == "base_on_cart_total")
                    "for cart" else "for ${motivators[i].productTitle}${
                    if (motivators[i].variantTitle?.isNotEmpty() == true)
                        " ${motivators[i].variantTitle}" else ""
                }"

                // The range is inclusive at both ends. For example, with min 2 and max 3, picking
                // 1 fails and the message reports 2; picking 4 fails and it reports 3. If
                // minimumChoice exceeds maximumChoice, every count fails.
                if (selectedGifts !in motivators[i].minimumChoice.rangeTo(motivators[i].maximumChoice)) {
                    val error =
                        "Minimum product(s) choice must be ${if (selectedGifts < motivators[i].minimumChoice) motivators[i].minimumChoice else motivators[i].maximumChoice} $motivatorFor."

                    if (error.isEmpty())
                        return@setOnClickListener

                    // The Snackbar text takes the app's sub-heading font when one is configured.
                    Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).apply {
                        view.findViewById<TextView>(R.id.snackbar_text).typeface =
                            BaseApplication.appSubHeadingFont?.getFontTypeFace(
                                Dataset.fontLocation
                            )
                    }.show()
                    return@setOnClickListener
                }
            }
            // The callback gets the same list the adapter changed; if no callback was set, the
            // click only dismisses.
            when (motivator) {
                is BaseOnCartGift, is BaseOnProductGift -> {
                    onGiftAddToCart?.invoke(motivators)
                }

                else -> {
                    throw IllegalStateException("Invalid type of gift motivator")
                }
            }
            dismiss()
        }
    }

    /**
     * all returns true on an empty list, so an empty cart list also disables the button as already
     * claimed.
     */
    private fun setBaseOnCartMotivator() {
        val motivators = baseOnCartMotivators ?: return
        binding.tvTitle.text = "Claim Your Gift"
        binding.tvNotice.beGone()
        if (motivators.all { it.autoAdd }) {
            binding.btnAddToCart.text = "Already claimed"
            binding.btnAddToCart.checkAvailability(false)
        }

        // The adapter is declared before it is built so the click lambda can refer to it and call
        // notifyDataSetChanged.
        var adapter: GiftCartAdapter? = null
        adapter = GiftCartAdapter(motivators, onItemClicked = { groupPosition, childPosition ->
            motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked =
                !(motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked ?: false)
            if (motivators[groupPosition].freeProductsAddToCart != "all" && !motivators[groupPosition].autoAdd) {
                val selectedGifts =
                    motivators[groupPosition].freeGifts?.count { it.isChecked } ?: 0
                if (selectedGifts > motivators[groupPosition].maximumChoice) {
                    motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked = false
                    "You can not select more than ${motivators[groupPosition].maximumChoice} items".showToast(
                        requireContext()
                    )
                }
            }
            adapter?.notifyDataSetChanged()
        })

        binding.rvGiftProducts.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvGiftProducts.adapter = adapter
    }

    /**
     * Only the first motivator drives the notice text and the auto-add check, so an empty list
     * throws IndexOutOfBoundsException at motivators[0].
     */
    private fun setBaseOnProductMotivator() {
        val motivators = baseOnProductMotivators ?: return
        binding.tvTitle.text = "Claim Your Gift"
        binding.tvNotice.text = "Free gift along with ${motivators[0].productTitle}"
        if (motivators[0].autoAdd) {
            binding.btnAddToCart.text = "Already claimed"
            binding.btnAddToCart.checkAvailability(false)
        }
        var adapter: GiftCartAdapter? = null
        adapter = GiftCartAdapter(motivators, onItemClicked = { groupPosition, childPosition ->
            motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked =
                !(motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked ?: false)
            if (motivators[groupPosition].freeProductsAddToCart != "all" && !motivators[groupPosition].autoAdd) {
                val selectedGifts =
                    motivators[groupPosition].freeGifts?.count { it.isChecked } ?: 0
                if (selectedGifts > motivators[groupPosition].maximumChoice) {
                    motivators[groupPosition].freeGifts?.get(childPosition)?.isChecked = false
                    "You can not select more than ${motivators[groupPosition].maximumChoice} items".showToast(
                        requireContext()
                    )
                }
            }
            adapter?.notifyDataSetChanged()
        })
        binding.rvGiftProducts.adapter = adapter
        binding.rvGiftProducts.layoutManager = LinearLayoutManager(binding.root.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onGiftAddToCart comes only from the Builder, so a restored dialog could not add the gifts.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        _binding = DailogGiftCartBinding.inflate(inflater, container, false)
        // The dialog can be closed with back or an outside tap as well as with ivClose.
        dialog?.setCancelable(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Get existing layout params for the window
        val params = dialog!!.window!!.attributes
        // Assign window properties to fill the parent
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The window spans the full screen width but only the content's height.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        // Call super onResume after sizing
        super.onResume()
    }

    /**
     * initComponents runs first so that getIntentData can override the button text with "Already
     * claimed"; initViews then reads the fields getIntentData filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initComponents()
        getIntentData()
        initViews()

    }


    /**
     * Only a FragmentActivity or Fragment yields a manager; any other context leaves it null, and
     * show() then returns null without displaying anything.
     */
    class Builder(context: Context) {
        private val manager: FragmentManager? = when (context) {
            is FragmentActivity -> {
                context.supportFragmentManager
            }

            is Fragment -> {
                context.parentFragmentManager
            }

            else -> {
                null
            }
        }
        private var onGiftAddToCart: ((ArrayList<FreeGiftMotivator>) -> Unit)? = null
        private var motivator: FreeGiftMotivators? = null
        fun onGiftAddToCart(listener: (ArrayList<FreeGiftMotivator>) -> Unit): Builder {
            onGiftAddToCart = listener
            return this
        }

        /**
         * The motivator must be Serializable to go into the bundle; the callback is copied
         * straight into the new instance.
         */
        fun build(): FreeGiftMotivatorDialog {
            val dialog = FreeGiftMotivatorDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_MOTIVATORS, this@Builder.motivator)
                }
                onGiftAddToCart=this@Builder.onGiftAddToCart
            }
            return dialog
        }

        fun motivatorData(motivator: FreeGiftMotivators): Builder {
            this.motivator = motivator
            return this
        }

        /**
         * Shows the dialog under the tag "GiftCartDialog" and returns it, or returns null when
         * there is no manager.
         */
        fun show(): FreeGiftMotivatorDialog? {
          return   manager?.let { build().also { dialog -> dialog.show(it, "GiftCartDialog") } }
        }

    }
}
