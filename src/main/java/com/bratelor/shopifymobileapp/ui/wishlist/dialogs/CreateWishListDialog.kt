/*
 * A bottom sheet that asks for a wishlist name and hands the caller a CreateAWishList built from
 * the stored user id, the trimmed name and the shop URL. The caller uses Builder to attach
 * onCreateWishList and show the sheet. The Save button's listener relays taps to the static
 * onSaveClick, which checks the name and the connection, closes the sheet and then invokes the
 * callback. Every view access goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.CreateAWishList
import com.bratelor.shopifymobileapp.databinding.BottomSheetUserInputBinding
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerWishListClickListener
import org.koin.android.ext.android.inject

class CreateWishListDialog : BottomSheetDialogFragment() {

    /**
     * Injected through Koin and read only in onSaveClick, to get the stored user id.
     */
    private val preferences: SharedPreferences by inject()

    private var _binding: BottomSheetUserInputBinding? = null
    /**
     * This throws if _binding is null, so initUI, viewListeners and onSaveClick must run only
     * while the view exists, meaning after onCreateView and before onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * This is read once, when the dialog is constructed, so a later change to
     * BaseApplication.language is not seen by this instance.
     */
    private val mLanguage = BaseApplication.language

    /**
     * Builder.build sets this. If it stays null, a valid save still closes the sheet, but the
     * built wishlist goes nowhere.
     */
    var onCreateWishList: ((CreateAWishList) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun initUI() {

        //set title label
        binding.animationView.setAnimation(R.raw.lottie_wishlist)

        // The shared layout also has an email field, which this dialog hides; only etNameOrId is
        // read.
        binding.etEmailAddress.beGone()
        binding.etNameOrId.setHint("Ex. Watch")
        // The lambda ends in an assignment and so returns Unit, which means the fallback runs only
        // when the settings or their language are null. If language exists but wishList or create
        // is null, the title is set to null rather than to the fallback.
        BaseApplication.advancedWishListStoreSettings?.language?.let {
            binding.labelTitle.text = it.wishList?.create

        } ?: kotlin.run {
            binding.labelTitle.text = "Create New WishList"
        }


        //set desc label
        binding.labelDescription.text =
            "Please, enter a unique name of your Wishlist. later, it will help you to identify from multiple Wishlist."

        //set save button
        binding.buttonCheck.text = "Save"
    }

    private fun viewListeners() {

        // Save (relay SpinnerWishListClickListener, body onSaveClick)
        binding.buttonCheck.setOnClickListener(SpinnerWishListClickListener(this, 1))
    }

    companion object {
        /** Save: a non-blank name, when online, closes the dialog and goes to onCreateWishList. */
        @JvmStatic
        fun onSaveClick(dialog: CreateWishListDialog, clicked: View) {
            with(dialog) {
                // The input is trimmed before the check, so a name of "   " counts as empty and
                // only shows the toast.
                if (binding.etNameOrId.text.toString().trim() == "") {
                    "Please enter wishlist name".showToast(requireContext(), Toast.LENGTH_LONG)
                } else {
                    requireContext().let {
                        // When offline, the sheet stays open. The snackbar appears only if
                        // noInternetConnection is non-empty; otherwise the tap has no visible
                        // effect.
                        if (Utils.checkConnection(it)) {
                            dismiss()
                            val createWishList = CreateAWishList()
                            // customerId is the stored user id passed through decodeShopifyId.
                            createWishList.customerId =
                                preferences.getUserId().decodeShopifyId()
                            createWishList.name = binding.etNameOrId.text.toString().trim()
                            createWishList.shop = BaseApplication.DEV_URL
                            onCreateWishList?.invoke(createWishList)
                        } else {
                            mLanguage?.noInternetConnection?.takeIf { it.isNotEmpty() }?.let {
                                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).apply {
                                    // The snackbar's own text view is given the app's sub-heading
                                    // font.
                                    view.findViewById<TextView>(R.id.snackbar_text).typeface =
                                        BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                                    show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The context must be a FragmentActivity; otherwise manager is null and show() returns null
     * without showing anything, while build() still works.
     */
    class Builder(context: Context) {
        private val manager: FragmentManager? =
            (context as? FragmentActivity)?.supportFragmentManager
        private var onCreateWishList: ((CreateAWishList) -> Unit)? = null

        fun onCreateWishList(listener: (CreateAWishList) -> Unit) = apply {
            this.onCreateWishList = listener
        }

        /**
         * Each call creates a new dialog carrying the listener that is current at that moment.
         */
        fun build() = CreateWishListDialog().also {
            it.onCreateWishList = onCreateWishList
        }

        /**
         * Returns the shown dialog, or null when there is no manager. The tag is the class's
         * simple name.
         */
        fun show() = manager?.let {
            build().also { dialog ->
                dialog.show(it, CreateWishListDialog::class.java.simpleName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        _binding = BottomSheetUserInputBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; any binding access after this throws.
        _binding = null
    }

    /**
     * initUI and viewListeners both need the binding, which onCreateView has already set by this
     * point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        viewListeners()
    }
}
