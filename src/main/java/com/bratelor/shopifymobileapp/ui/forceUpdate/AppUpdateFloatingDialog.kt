/*
 * Shows the title, description and two buttons of a pending app update. Texts come from the
 * details in appUpdateState (ForceUpdate or SuggestUpdate), and button colours come from the
 * matching UserAccountUtils setting. The owner sets appUpdateState and both callbacks before
 * showing it. The dialog cannot be cancelled and never dismisses itself, so each callback decides
 * what happens next.
 */
package com.bratelor.shopifymobileapp.ui.forceUpdate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppUpdateDetails
import com.bratelor.shopifymobileapp.databinding.DailogForceUpdateFloatingBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AppUpdateType
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ForceUpdate
import com.bratelor.shopifymobileapp.repository.models.sealedModels.SuggestUpdate
import org.koin.android.ext.android.inject

/**
 * The update prompt as a floating dialog; the same content as AppUpdateBottomSheetDialog.
 * @Note use AppUpdateBuilder class for more details
 */
class AppUpdateFloatingDialog : AppCompatDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: DailogForceUpdateFloatingBinding? = null
    private val binding get() = _binding!!
    private val userAccount: UserAccountUtils by inject()

    /**
     * Read once in onViewCreated, so it must be set before the view is created; a forced update is
     * the default.
     */
    var appUpdateState: AppUpdateType = ForceUpdate()
    var onCancelUpdate: ((AppUpdateType) -> Unit)? = null
    var onSelectUpdate: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DailogForceUpdateFloatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the two buttons close it.
        isCancelable = false
        when (val state = appUpdateState) {
            is ForceUpdate -> setupData(state.details, userAccount.forceUpdate)
            is SuggestUpdate -> setupData(state.details, userAccount.suggestUpdate)
        }
        binding.btnAgree.setOnClickListener(AppUpdateOrHtmlDialogClickRelay(this, 0))
        // The cancel callback gets the state, so the owner can tell a forced update from a
        // suggested one; with null callbacks the buttons do nothing.
        binding.btnCancel.setOnClickListener { onCancelUpdate?.invoke(appUpdateState) }
    }

    /** Texts from [details], button colours from the store's account settings ([colors]). */
    private fun setupData(details: AppUpdateDetails?, colors: AppUpdateDetails?) {
        binding.tvTitle.text = details?.title
        binding.tvDescription.text = details?.desc
        binding.btnAgree.text = details?.agreeButtonText
        binding.btnCancel.text = details?.cancelButtonText
        // Missing colours fall back to black buttons with white text; a colour string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        binding.btnAgree.setBackgroundColor(Color.parseColor(colors?.agreeButtonColor ?: "#000000"))
        binding.btnAgree.setTextColor(Color.parseColor(colors?.agreeButtonTextColor ?: "#FFFFFF"))
        binding.btnCancel.setBackgroundColor(Color.parseColor(colors?.cancelButtonColor ?: "#000000"))
        binding.btnCancel.setTextColor(Color.parseColor(colors?.cancelButtonTextColor ?: "#FFFFFF"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; the fragment itself may live on.
        _binding = null
    }

    companion object {
        /** The update button (relay AppUpdateOrHtmlDialogClickRelay, kind 0). */
        @JvmStatic
        fun onUpdateClicked(dialog: AppUpdateFloatingDialog, view: View) {
            dialog.onSelectUpdate?.invoke()
        }
    }
}
