/*
 * Lists the campaigns from the activity-scoped RewardsViewModel and opens a dialog for the tapped
 * one, with this fragment as the dialog's listener. The dialog's two outcomes come back through
 * the listener methods: a referral link goes to the system share sheet, and a birth date goes to
 * RewardsActivity. It reuses the rewards list layout and changes only the placeholder text.
 */
package com.bratelor.shopifymobileapp.ui.rewards.howToEarn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.databinding.FragmentRewardsBinding
import com.bratelor.shopifymobileapp.ui.rewards.RewardsActivity
import com.bratelor.shopifymobileapp.ui.rewards.RewardsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The "how to earn" tab of RewardsActivity: the loyalty app's campaigns; one opens
 * RewardCampaignDialog, whose referral link is shared and whose birth date is recorded.
 */
class HowToEarnFragment : Fragment(), RewardCampaignListener {

    private var _binding: FragmentRewardsBinding? = null
    /**
     * Valid only while the view exists; it is cleared in onDestroyView.
     */
    private val binding get() = _binding!!
    private val mViewModel: RewardsViewModel by activityViewModel()
    /**
     * The adapter holds this list, so it is refilled in place.
     */
    private val campaigns = ArrayList<RewardActiveCampaign>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRewards.layoutManager = LinearLayoutManager(requireContext())
        // The dialog is shown with the child fragment manager, tagged with its class name, and it
        // calls back into this fragment.
        binding.rvRewards.adapter = ActiveCampaignsAdapter(campaigns) { campaign ->
            RewardCampaignDialog.newInstance(campaign).apply { setCampaignCallback(this@HowToEarnFragment) }
                .show(childFragmentManager, RewardCampaignDialog::class.java.simpleName)
        }
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = "No campaigns right now"
        // Null counts as no campaigns and shows the placeholder; otherwise the whole list is
        // rebound.
        viewLifecycleOwner.observe(mViewModel.activeCampaigns) {
            campaigns.clear()
            campaigns.addAll(it.orEmpty())
            binding.rvRewards.adapter?.notifyDataSetChanged()
            if (campaigns.isEmpty()) binding.layoutPlaceHolder.root.beVisible() else binding.layoutPlaceHolder.root.beGone()
        }
    }

    override fun onShareReferralURL(url: String) {
        // A plain-text send intent wrapped in a chooser, so the customer picks the app to share
        // the link with.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(share, "Share"))
    }

    /**
     * Forwarded to the activity, which sends the Growave earn request; under any other host
     * nothing happens.
     */
    override fun onSubmitBirthdate(campaign: RewardActiveCampaign, birthday: String?) {
        (activity as? RewardsActivity)?.submitBirthday(campaign, birthday)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
