/*
 * Bottom sheet that shows either a forced or a suggested app update. It fills its title,
 * description and two buttons from the chosen AppUpdateType and colours the buttons from the
 * user-account settings. The state and both callbacks are plain properties. They must be set
 * before the view is created, because onViewCreated reads them once to fill the layout and wire
 * the buttons.
 */
package com.bratelor.shopifymobileapp.ui.forceUpdate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.databinding.DailogForceUpdateBottomSheetBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AppUpdateType
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ForceUpdate
import com.bratelor.shopifymobileapp.repository.models.sealedModels.SuggestUpdate
import com.bratelor.shopifymobileapp.ui.address.DeleteAddressDialogClickListener
import org.koin.android.ext.android.inject

/**
 * @Note use AppUpdateBuilder class for more details
 */
class AppUpdateBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DailogForceUpdateBottomSheetBinding? = null
    /**
     * Non-null accessor that works once onCreateView has inflated the layout; reading it earlier
     * throws NullPointerException.
     */
    private val binding get() = _binding!!
    private val userAccount: UserAccountUtils by inject()

    /**
     * Defaults to ForceUpdate, so a sheet shown without an assigned state gets the forced variant.
     */
    var appUpdateState: AppUpdateType = ForceUpdate()
    var onCancelUpdate: ((AppUpdateType) -> Unit)? = null
    var onSelectUpdate: (() -> Unit)? = null

    private fun initViewListeners() {
        // Unlike the cancel button, the agree click is routed through
        // DeleteAddressDialogClickListener, built with this sheet and selector 1, instead of a
        // lambda.
        binding.btnAgree.setOnClickListener(DeleteAddressDialogClickListener(this, 1))
        binding.btnCancel.setOnClickListener {
            // Passes the current state so the caller can tell a declined forced update from a
            // declined suggestion; this click does not dismiss the sheet itself.
            onCancelUpdate?.invoke(appUpdateState)
        }
    }

    private fun initViews() {
        // With cancelable off, back presses and outside taps do not close the sheet, so the user
        // has to answer through the buttons.
        setCancelable(false)
        // Any other AppUpdateType leaves the layout's own texts and colours in place.
        when (appUpdateState) {
            is ForceUpdate -> {
                setupForceUpdateData()
            }

            is SuggestUpdate -> {
                setupSuggestUpdateData()
            }
        }
    }

    private fun setupForceUpdateData() {
        val dialogStyle = (appUpdateState as ForceUpdate).details
        binding.tvTitle.text = dialogStyle?.title
        binding.tvDescription.text = dialogStyle?.desc
        binding.btnAgree.text = dialogStyle?.agreeButtonText
        binding.btnCancel.text = dialogStyle?.cancelButtonText

        // Missing colour settings fall back to a black button with white text; a present but
        // malformed string makes Color.parseColor throw IllegalArgumentException.
        binding.btnAgree.setBackgroundColor(Color.parseColor(userAccount.forceUpdate?.agreeButtonColor ?: "#000000"))
        binding.btnAgree.setTextColor(Color.parseColor(userAccount.forceUpdate?.agreeButtonTextColor ?: "#FFFFFF"))
        binding.btnCancel.setBackgroundColor(Color.parseColor(userAccount.forceUpdate?.cancelButtonColor ?: "#000000"))
        binding.btnCancel.setTextColor(Color.parseColor(userAccount.forceUpdate?.cancelButtonTextColor ?: "#FFFFFF"))
    }

    private fun setupSuggestUpdateData() {
        val dialogStyle = (appUpdateState as SuggestUpdate).details
        binding.tvTitle.text = dialogStyle?.title
        binding.tvDescription.text = dialogStyle?.desc
        binding.btnAgree.text = dialogStyle?.agreeButtonText
        binding.btnCancel.text = dialogStyle?.cancelButtonText

        binding.btnAgree.setBackgroundColor(Color.parseColor(userAccount.suggestUpdate?.agreeButtonColor ?: "#000000"))
        binding.btnAgree.setTextColor(Color.parseColor(userAccount.suggestUpdate?.agreeButtonTextColor ?: "#FFFFFF"))
        binding.btnCancel.setBackgroundColor(Color.parseColor(userAccount.suggestUpdate?.cancelButtonColor ?: "#000000"))
        binding.btnCancel.setTextColor(Color.parseColor(userAccount.suggestUpdate?.cancelButtonTextColor ?: "#FFFFFF"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = DailogForceUpdateBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initViewListeners()
    }

    companion object {
        /** The update button (relay DeleteAddressDialogClickListener, selector 1). */
        @JvmStatic
        fun onAgreeClick(dialog: AppUpdateBottomSheetDialog, view: View) {
            dialog.onSelectUpdate?.invoke()
        }
    }
}
