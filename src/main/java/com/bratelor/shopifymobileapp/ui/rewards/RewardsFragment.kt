/*
 * One class serves two tabs, chosen by the type argument: the argument picks the adapter, the
 * placeholder text and the LiveData of the activity-scoped RewardsViewModel. Observers use the
 * view lifecycle, so they stop when the tab is replaced. Incoming lists are copied into
 * fragment-owned lists that the adapters hold by reference, and then the whole list is rebound.
 */
package com.bratelor.shopifymobileapp.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActivityObject
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.databinding.FragmentRewardsBinding
import com.bratelor.shopifymobileapp.ui.rewards.adapters.RedeemRewardsAdapter
import com.bratelor.shopifymobileapp.ui.rewards.adapters.RewardActivitiesAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A tab of RewardsActivity: the redeem options and codes (TYPE_REDEEM) or the points history
 * (TYPE_HISTORY), from the screen's RewardsViewModel.
 */
class RewardsFragment : Fragment() {

    private var _binding: FragmentRewardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Shares the instance that RewardsActivity created, so data the activity loads shows here
     * without a request of its own.
     */
    private val mViewModel: RewardsViewModel by activityViewModel()

    /**
     * The adapters keep these very lists, so show() must change them in place and never replace
     * them.
     */
    private val redeemItems = ArrayList<RewardRedeemObject>()
    private val activities = ArrayList<RewardActivityObject>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRewards.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()
        // Anything other than TYPE_HISTORY, including a missing argument, builds the redeem page.
        if (arguments?.getString(ARG_TYPE) == TYPE_HISTORY) {
            binding.rvRewards.adapter = RewardActivitiesAdapter(activities)
            binding.layoutPlaceHolder.tvPlaceholderMessage.text = "No points activity yet"
            viewLifecycleOwner.observe(mViewModel.customerActivities) { show(activities, it) }
        } else {
            // The redeem button reaches RewardsActivity.redeem; under any other host the tap does
            // nothing.
            binding.rvRewards.adapter = RedeemRewardsAdapter(redeemItems) { (activity as? RewardsActivity)?.redeem(it) }
            binding.layoutPlaceHolder.tvPlaceholderMessage.text = "Nothing to redeem yet"
            viewLifecycleOwner.observe(mViewModel.redemptionOptions) { show(redeemItems, it) }
        }
        // The spinner follows the view model's loader, whatever request set it.
        viewLifecycleOwner.observe(mViewModel.loaderLiveData) {
            if (it) binding.progressBar.beVisible() else binding.progressBar.beGone()
        }
    }

    /**
     * Replaces the rows with a copy of items, and null counts as empty. For example, 0 items shows
     * the placeholder, while 3 items hides it and shows three rows.
     */
    private fun <T> show(rows: ArrayList<T>, items: ArrayList<T>?) {
        rows.clear()
        rows.addAll(items.orEmpty())
        binding.rvRewards.adapter?.notifyDataSetChanged()
        if (rows.isEmpty()) binding.layoutPlaceHolder.root.beVisible() else binding.layoutPlaceHolder.root.beGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_TYPE = "type"
        const val TYPE_REDEEM = "redeem"
        const val TYPE_HISTORY = "history"

        /**
         * The type lives in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(type: String) = RewardsFragment().apply {
            arguments = Bundle().apply { putString(ARG_TYPE, type) }
        }
    }
}
