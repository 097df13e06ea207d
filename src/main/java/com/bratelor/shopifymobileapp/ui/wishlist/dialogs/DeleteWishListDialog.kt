/*
 * A confirmation dialog for deleting a wishlist. Cancel closes it; confirm, when online, calls
 * DeleteWishListCallback.onDelete and then closes. Labels come from the store's wishlist language
 * settings, with fixed fallbacks. The caller gets an instance from newInstance and must call
 * setCallback before showing it, because the callback is kept only in a field. For that reason, an
 * instance recreated from saved state closes itself. onResume stretches the window to the full
 * width.
 */
package com.bratelor.shopifymobileapp.ui.wishlist.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.DialogConfirmationBinding
import com.bratelor.shopifymobileapp.ui.productDetail.WishListActionClickListener
import com.bratelor.shopifymobileapp.ui.recharge.skip.SkipSubscriptionClickListener

class DeleteWishListDialog : AppCompatDialogFragment() {

    private var _binding: DialogConfirmationBinding? = null
    private val binding get() = _binding!!
    /**
     * If this is null, confirming only closes the dialog.
     */
    private var mCallback: DeleteWishListCallback? = null
    private val mLanguage = BaseApplication.language
    /**
     * This is captured at construction, so the button texts use the settings as they were then.
     * The description, by contrast, reads the settings again in onViewCreated.
     */
    private val wishlistLanguage = BaseApplication.advancedWishListStoreSettings?.language

    companion object {
        /**
         * No arguments bundle is set; the callback has to be supplied separately through
         * setCallback.
         */
        fun newInstance(): DeleteWishListDialog {
            return DeleteWishListDialog()
        }

        /** Cancel closes the dialog. */
        @JvmStatic
        fun onCancelClick(dialog: DeleteWishListDialog, view: View) {
            dialog.dismiss()
        }

        /** Confirm, when online: the callback deletes and the dialog closes. */
        @JvmStatic
        fun onDeleteClick(dialog: DeleteWishListDialog, clicked: View) {
            with(dialog) {
                if (Utils.checkConnection(requireContext())) {
                    // The callback runs before dismiss, on every confirm tap made while connected.
                    mCallback?.onDelete()
                    dismiss()
                } else {
                    // When offline, the dialog stays open. The snackbar appears only if the
                    // noInternetConnection text is non-empty.
                    mLanguage?.noInternetConnection?.takeIf { it.isNotEmpty() }?.let {
                        val snackbar = Snackbar.make(
                            binding.root,
                            it,
                            Snackbar.LENGTH_LONG
                        )
                        val sbView = snackbar.view
                        val textView =
                            sbView.findViewById<TextView>(R.id.snackbar_text)
                        textView.typeface =
                            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
                        snackbar.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mCallback comes only from setCallback, so a restored dialog would close without deleting.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // The dialog and its window are force-unwrapped. On each resume, the width is set to match
        // the parent and the height to wrap the content, before super.onResume.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The description is replaced only when title.deleteWishList is non-empty; otherwise the
        // layout's own text stays.
        BaseApplication.advancedWishListStoreSettings?.language?.let { it ->
            it.title?.deleteWishList?.takeIf { it.isNullOrEmpty().not() }?.let {
                _binding?.labelDescription?.text = it
            }
        }

        //View logic
        binding.labelTitle.text = BaseApplication.language?.alertTitle ?: "Warning"
        // buttonLogout from the shared confirmation layout serves as the confirm-delete button.
        binding.buttonLogout.text = wishlistLanguage?.button?.deleteYes ?: "Yes"
        binding.buttonCancel.text = wishlistLanguage?.button?.deleteNo ?: "Cancel"

        //button click handling (relays WishListActionClickListener / SkipSubscriptionClickListener)
        binding.buttonCancel.setOnClickListener(WishListActionClickListener(this, 2))
        binding.buttonLogout.setOnClickListener(SkipSubscriptionClickListener(this, 1))
    }

    /**
     * Replaces any earlier callback. It must be set before the confirm tap, or the delete is
     * skipped.
     */
    fun setCallback(mCallback: DeleteWishListCallback?) {
        this.mCallback = mCallback
    }

}
