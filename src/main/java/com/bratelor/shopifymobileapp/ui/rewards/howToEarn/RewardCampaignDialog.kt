/*
 * Shows one reward campaign in a full-width dialog and reports the user's choice through a
 * RewardCampaignListener. newInstance puts the campaign into the arguments Bundle, and
 * onViewCreated reads it back and sets the layout up by ruleType: a referral share prompt, a
 * birthday entry form or a plain info box. The listener is not kept in the Bundle, so
 * setCampaignCallback has to be called before the positive button is tapped. Taps on the birthday
 * field and on both buttons reach the companion's handlers, which open a date picker, share or
 * submit through the listener, or dismiss.
 */
package com.bratelor.shopifymobileapp.ui.rewards.howToEarn

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getDateAsRequired
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.databinding.DialogReferralProgramBinding
import com.bratelor.shopifymobileapp.ui.address.AddressListClickListener
import com.bratelor.shopifymobileapp.ui.address.AddressListSecondaryClickListener
import com.bratelor.shopifymobileapp.ui.address.DeleteAddressRewardClickListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

@SuppressLint("SetTextI18n")
class RewardCampaignDialog : AppCompatDialogFragment() {
    private var _binding: DialogReferralProgramBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the argument is missing or has the wrong type, and then the positive button
     * only dismisses.
     */
    private var campaign: RewardActiveCampaign? = null
    private lateinit var listener: RewardCampaignListener
    private var dateDialog: DatePickerDialog? = null
    /**
     * Created on first use: five years before the date the picker was first opened (its max date).
     */
    private val calendar by lazy { Calendar.getInstance().apply { add(Calendar.YEAR, -5) } }

    private fun dateSetListener(year: Int, month: Int, day: Int) {
        binding.etBirthday.text = getDateAsRequired("MM/dd/yyyy", year, month, day)
    }

    private fun initBirthdayInput(campaign: RewardActiveCampaign) {
        binding.etBirthday.beVisible()
        binding.labelTitle.text = campaign.title ?: ""
        binding.labelDescription.text =
            "Enter your birth date so we can cheer you on your Birthday!"
        binding.buttonPositive.text = "Save"
    }

    private fun initCampaignInfo(campaign: RewardActiveCampaign) {
        binding.labelTitle.text = campaign.title ?: ""
        binding.labelDescription.text = campaign.description ?: ""
        // Falls back to "Ok" when no language is loaded or it has no ok text.
        binding.buttonPositive.text = BaseApplication.language?.ok ?: "Ok"
        // Only the info layout hides the negative button; the referral and birthday layouts keep
        // it as a way to cancel.
        binding.buttonNegative.beGone()
    }

    private fun initReferralProgram(campaign: RewardActiveCampaign) {
        binding.labelTitle.text = "Referral Program"
        binding.labelDescription.text = campaign.referralDescription ?: ""
        binding.buttonPositive.text = "Share"

        binding.labelTitle.gravity = Gravity.CENTER
        binding.labelDescription.gravity = Gravity.CENTER
    }

    private fun viewListeners() {
        // Relays: AddressListClickListener(1) -> onBirthdayClick, AddressListSecondaryClickListener(1)
        // -> onPositiveClick, DeleteAddressRewardClickListener(1) -> onDismissClick
        binding.etBirthday.setOnClickListener(AddressListClickListener(this, 1))
        binding.buttonPositive.setOnClickListener(AddressListSecondaryClickListener(this, 1))
        binding.buttonNegative.setOnClickListener(DeleteAddressRewardClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener comes only from setCampaignCallback, so a restored dialog would throw on a tap.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogReferralProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // The window size is set in onResume, which runs after the dialog and its window exist;
        // without it the dialog uses the default width.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewListeners()
        // API 33 and later use the typed getSerializable, and older versions use a safe cast, so
        // an object of the wrong type gives null and no layout setup runs.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARGS_CAMPAIGN, RewardActiveCampaign::class.java)
            } else {
                args.getSerializable(ARGS_CAMPAIGN) as? RewardActiveCampaign
            }
        }?.let { value ->
            campaign = value
            // For example, "birthday_gift" shows the date field, while any value other than the
            // two handled strings falls back to the plain info layout.
            when (campaign?.ruleType) {
                "type-referral" -> {
                    initReferralProgram(value)
                }
                "birthday_gift" -> {
                    initBirthdayInput(value)
                }
                else -> {
                    initCampaignInfo(value)
                }
            }
        }
    }

    fun setCampaignCallback(mListener: RewardCampaignListener) {
        // Required before a positive tap, because listener is lateinit and reading it unset throws
        // UninitializedPropertyAccessException.
        listener = mListener
    }

    companion object {
        private const val ARGS_CAMPAIGN = "ARGS_CAMPAIGN"

        /** The birthday field opens the date picker. */
        @JvmStatic
        fun onBirthdayClick(dialog: RewardCampaignDialog, view: View) {
            // Each tap builds a new picker and replaces dateDialog; the start date comes from the
            // lazy calendar, while the max date is computed again on every tap.
            with(dialog) {
                // Birth date may be at most five years ago
                dateDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    dateSetListener(year, month, day)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {                setMaxDate(Calendar.getInstance().apply { add(Calendar.YEAR, -5) })
                }
                // It is shown through childFragmentManager, which ties the picker to this dialog
                // fragment.
                dateDialog?.show(childFragmentManager, "dpDialog")
            }
        }

        /** Share for a referral, save for a birthday, else close. */
        @JvmStatic
        fun onPositiveClick(dialog: RewardCampaignDialog, view: View) {
            with(dialog) {
                val ruleType = campaign?.ruleType
                if (ruleType == "type-referral") {
                    // The dialog is dismissed before the listener is called; a referral campaign
                    // with no referralUrl only closes.
                    dismiss()
                    campaign?.referralUrl?.let { it1 -> listener.onShareReferralURL(it1) }
                } else {
                    if (ruleType == "birthday_gift") {
                        // A blank birthday field keeps the dialog open and gives no feedback.
                        if (binding.etBirthday.text.toString().trim().isBlank())
                            return
                        dismiss()
                        // campaign cannot be null here, since ruleType was read from it; the
                        // trimmed text in the field's MM/dd/yyyy format is passed on.
                        listener.onSubmitBirthdate(campaign!!, binding.etBirthday.text.toString().trim())
                    } else
                        dismiss()
                }
            }
        }

        @JvmStatic
        fun onDismissClick(dialog: RewardCampaignDialog, view: View) {
            // Closes the dialog without calling the listener.
            dialog.dismiss()
        }

        /**
         * The campaign travels in the arguments Bundle so onViewCreated can read it, but the
         * listener still has to be set with setCampaignCallback.
         */
        fun newInstance(campaign: RewardActiveCampaign) =
            RewardCampaignDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_CAMPAIGN, campaign)
                }
            }
    }
}
