/*
 * Bottom sheet for a wishlist's email alerts, built on the create-wishlist layout: its text field
 * serves as the email input and its button as the subscribe or unsubscribe action. onViewCreated
 * picks the mode from the list's isSubscribed flag and fills the texts from the store's language
 * settings, with fallbacks. The button goes through a relay listener to onSubscribeClick. That
 * method checks connectivity, then either unsubscribes or validates the email, closes the sheet
 * and calls the matching callback.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.databinding.DialogCreateWishListBinding
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * Alerts of one wishlist: asks the email to send them to (prefilled with the customer's), or, when
 * the list is subscribed already, offers to unsubscribe. Built only through Builder.
 */
class SubscribeToWishListDialog : BottomSheetDialogFragment() {

    private val preferences: SharedPreferences by inject()

    private var _binding: DialogCreateWishListBinding? = null
    /**
     * Valid between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var wishList: AdvancedWishListModel? = null
    /**
     * Receives the trimmed email once it has passed validation.
     */
    var onSubscribe: ((String) -> Unit)? = null
    var onUnsubscribe: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCreateWishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val language = BaseApplication.advancedWishListStoreSettings?.language
        // A null list or a null flag counts as not subscribed.
        val subscribed = wishList?.isSubscribed == true
        binding.tvTitle.text = if (subscribed) {
            "${language?.title?.subscribed ?: "Subscribed"}: ${wishList?.subscribedEmail ?: ""}"
        } else {
            // A store message replaces the whole default text, including the list name.
            language?.wishList?.subscribeMessage ?: "Get an email when products of \"${wishList?.name ?: ""}\" change"
        }
        if (subscribed) {
            // A subscribed list needs no input, so the field is hidden.
            binding.etWishListName.beGone()
            binding.buttonCreate.text = "Unsubscribe"
        } else {
            binding.etWishListName.hint = "Email"
            // Prefilled with the stored customer email, which the user may edit before
            // subscribing.
            binding.etWishListName.setText(getUserEmail(preferences))
            binding.buttonCreate.text = language?.button?.subscribe ?: "Subscribe"
        }
        // Subscribe / unsubscribe (relay ProductDetailClickListener, index 1)
        binding.buttonCreate.setOnClickListener(ProductDetailClickListener(this, 1))
    }

    class Builder(context: Context) {
        /**
         * Null for a context that is not a FragmentActivity; show() then does nothing and returns
         * null.
         */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private var wishList: AdvancedWishListModel? = null
        private var onSubscribe: ((String) -> Unit)? = null
        private var onUnsubscribe: (() -> Unit)? = null

        fun wishList(wishList: AdvancedWishListModel) = apply { this.wishList = wishList }
        fun onSubscribe(listener: (String) -> Unit) = apply { onSubscribe = listener }
        fun onUnsubscribe(listener: () -> Unit) = apply { onUnsubscribe = listener }

        fun build() = SubscribeToWishListDialog().also {
            it.wishList = wishList
            it.onSubscribe = onSubscribe
            it.onUnsubscribe = onUnsubscribe
        }

        fun show() = manager?.let {
            build().also { dialog -> dialog.show(it, SubscribeToWishListDialog::class.java.simpleName) }
        }
    }

    companion object {
        /** Unsubscribes a subscribed list; else a valid email subscribes it. Offline: a toast. */
        @JvmStatic
        fun onSubscribeClick(dialog: SubscribeToWishListDialog, view: View) {
            with(dialog) {
                // The connection check comes first, so when offline neither unsubscribing nor
                // subscribing goes ahead.
                if (!Utils.checkConnection(requireContext())) {
                    (BaseApplication.language?.noInternetConnection ?: "No internet connection").showToast(requireContext())
                    return@with
                }
                // The same button acts as Unsubscribe for a subscribed list, and the sheet closes
                // before onUnsubscribe runs.
                if (wishList?.isSubscribed == true) {
                    dismiss()
                    onUnsubscribe?.invoke()
                    return@with
                }
                // Surrounding spaces are trimmed before validation, and the trimmed text is what
                // onSubscribe receives.
                val email = binding.etWishListName.text.toString().trim()
                // Uses the Android EMAIL_ADDRESS pattern; on a mismatch the sheet stays open so
                // the email can be corrected.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    "Please enter a valid email".showToast(requireContext())
                    return@with
                }
                // The sheet closes before the callback runs, in the same order as for
                // unsubscribing.
                dismiss()
                onSubscribe?.invoke(email)
            }
        }
    }
}
