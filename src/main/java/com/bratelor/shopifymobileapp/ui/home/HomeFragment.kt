/*
 * Shows the home tab: a search bar, optional Messenger and WhatsApp buttons, and a child
 * CustomSectionsFragment for the HomeTab page. onCreateView inflates the binding, then
 * onViewCreated wires the listeners and adds the sections fragment. The companion caches one
 * instance for newInstance, which onDestroy or killInstance clears, and it holds the static click
 * targets that the relay listeners call.
 */
package com.bratelor.shopifymobileapp.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ShareUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.FragmentHomeBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.blogList.BlogListClickListener
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedSliderHomeSearchClickListener
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.search.SearchActivity

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Captured when the fragment is constructed, not re-read on each view creation.
     */
    private val mIntegration = BaseApplication.getIntegration()

    private fun initViews() {
        binding.constraintSearch.setOnClickListener(HomeOrRestockClickRelay(this, 0))

        if (AppFeatures.isMessengerEnabled()) {
            // The button is shown and wired only when the feature is enabled and a page id is
            // present; otherwise its visibility is left unchanged.
            mIntegration?.chatAndCommunication?.messengerChannel?.pageId?.let { fbKey ->
                binding.fabFacebook.beVisible()
                binding.fabFacebook.setOnClickListener(BlogListClickListener(2, this, fbKey))
            }
        }
        if (AppFeatures.isWhatsAppEnabled()) {
            mIntegration?.chatAndCommunication?.whatsAppMessenger?.whatsAppNumber?.let { number ->
                binding.fabWhatsApp.beVisible()
                binding.fabWhatsApp.setOnClickListener(FeaturedSliderHomeSearchClickListener(1, this, number))
            }
        }
    }

    private fun setupSections() {
        // Placed through the child fragment manager, so the sections fragment follows this
        // fragment's lifecycle.
        val newFragment = CustomSectionsFragment.newInstance(PageType.HomeTab)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.container.id, newFragment).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Clears the cache so the next newInstance builds a fresh fragment instead of returning a
        // destroyed one.
        if (instance != null) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the sections fragment is added.
        initViews()
        setupSections()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: HomeFragment? = null

        /**
         * Lets callers drop the cached fragment before it is destroyed.
         */
        fun killInstance() {
            if (instance != null) {
                instance = null
            }
        }

        /** The search bar (relay HomeOrRestockClickRelay, kind 0). */
        @JvmStatic
        fun openSearch(fragment: HomeFragment, view: View) {
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Utils.startNewActivity(fragment.requireContext(), Intent(fragment.requireContext(), SearchActivity::class.java))
        }

        /** The Messenger button (relay BlogListClickListener, mode 2). */
        @JvmStatic
        fun openMessengerChat(fragment: HomeFragment, fbKey: String, view: View) {
            // Opens the Messenger package with a user deep link built from the page id.
            Utils.openOtherApp(fragment.requireContext(), "com.facebook.orca", "fb-messenger://user/$fbKey")
        }

        /** The WhatsApp button (relay FeaturedSliderHomeSearchClickListener, selector 1). */
        @JvmStatic
        fun openWhatsAppChat(fragment: HomeFragment, number: String, view: View) {
            ShareUtils.openWhatsApp(fragment.requireActivity(), number)
        }

        fun newInstance(): HomeFragment {
            // Returns the same object until onDestroy or killInstance clears the cache, so
            // repeated calls reuse one fragment.
            if (instance == null) {
                instance = HomeFragment()
            }
            return instance!!
        }
    }
}
