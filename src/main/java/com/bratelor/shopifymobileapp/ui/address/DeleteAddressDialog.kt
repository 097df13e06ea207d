/*
 * Shows a full-width confirmation dialog asking whether to delete an address, with labels from the
 * app language and English fallbacks. The host creates it with newInstance and must call
 * setCallback before the user taps delete. The delete button then calls onDelete on that callback,
 * and cancel dismisses the dialog. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.databinding.DialogDeleteConfirmationBinding

class DeleteAddressDialog : AppCompatDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the dialog holds no views after its view
     * is destroyed.
     */
    private var _binding: DialogDeleteConfirmationBinding? = null

    // Defining a mutable variable for delete address callback
    private var mCallback: DeleteAddressCallback? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Read once when the dialog is constructed; if it is null, each label below uses its English
     * fallback.
     */
    private var mLanguage: AppLanguage? = BaseApplication.language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mCallback comes only from setCallback, so a restored dialog could not delete the address.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {

        // Sets the window to full screen width and content height each time the dialog resumes,
        // before super.onResume.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.attributes = params

        super.onResume()

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvDescription.text =
            mLanguage?.areYouSureWantToDeleteThisAddress ?: "Are you sure! want to delete this address?"
        binding.btnDelete.text = mLanguage?.deleteButton ?: "Delete"
        binding.btnCancel.text = mLanguage?.cancelButton ?: "Cancel"

        binding.btnDelete.setOnClickListener(DeleteAddressRewardClickListener(this, 0))
        binding.btnCancel.setOnClickListener(DeleteAddressDialogClickListener(this, 0))
    }
    /**
     * Defining the setter method to set the callback of the delete address method (DeleteAddressDialog)
     */
    fun setCallback(mCallback: DeleteAddressCallback?) {
        this.mCallback = mCallback
    }

    companion object {

        fun newInstance() = DeleteAddressDialog()

        /** The delete button (relay DeleteAddressRewardClickListener, selector 0). */
        @JvmStatic
        fun onDeleteClick(dialog: DeleteAddressDialog, view: View) {
            // With no callback set, the tap does nothing, and the dialog is not dismissed here.
            dialog.mCallback?.onDelete()
        }

        /** The cancel button (relay DeleteAddressDialogClickListener, selector 0). */
        @JvmStatic
        fun onCancelClick(dialog: DeleteAddressDialog, view: View) = dialog.dismiss()

    }

}
