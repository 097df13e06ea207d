package com.bratelor.shopifymobileapp.ui.customPage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.ShareUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.FragmentHomeBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType

/**
 * A custom page shown as a bottom tab: the page's own sections and the chat buttons of the home
 * tab. newInstance hands back one shared instance, switched to the page asked for, until it is
 * cleared.
 */
class CustomPageFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding
    private val mIntegration = BaseApplication.getIntegration()
    private var pageName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pageName == null) pageName = savedInstanceState?.getString("pageName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pageName", pageName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupSections()
    }

    private fun initViews() {
        // A custom page has no search bar.
        binding.constraintSearch.beGone()
        if (AppFeatures.isMessengerEnabled()) {
            mIntegration?.chatAndCommunication?.messengerChannel?.pageId?.let { fbKey ->
                binding.fabFacebook.beVisible()
                binding.fabFacebook.setOnClickListener(CustomPageMenuClickListener(0, this, fbKey))
            }
        }
        if (AppFeatures.isWhatsAppEnabled()) {
            mIntegration?.chatAndCommunication?.whatsAppMessenger?.whatsAppNumber?.let { number ->
                binding.fabWhatsApp.beVisible()
                binding.fabWhatsApp.setOnClickListener(CustomPageClickListener(0, this, number))
            }
        }
    }

    /** The page's sections, in a child fragment that replaces the previous page's. */
    private fun setupSections() {
        val sections = CustomSectionsFragment.newInstance(PageType.CustomPage, pageName)
        childFragmentManager.beginTransaction().replace(binding.container.id, sections).commit()
    }

    /** Switches to another page; its sections load now when the view exists, else on creation. */
    private fun showPage(name: String) {
        if (name == pageName) return
        pageName = name
        if (view != null) setupSections()
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CustomPageFragment? = null

        fun killInstance() {
            instance = null
        }

        fun newInstance(pageName: String): CustomPageFragment {
            val fragment = instance ?: CustomPageFragment().also { instance = it }
            fragment.showPage(pageName)
            return fragment
        }

        /** The Messenger button (relay CustomPageMenuClickListener, action 0). */
        @JvmStatic
        @JvmName("displayLargeMenuProduct\$lambda\$4")
        fun openMessengerChat(fragment: CustomPageFragment, fbKey: String, view: View) {
            Utils.openOtherApp(fragment.requireContext(), "com.facebook.orca", "fb-messenger://user/$fbKey")
        }

        /** The WhatsApp button (relay CustomPageClickListener, action 0). */
        @JvmStatic
        @JvmName("displayLargeMenuProduct\$lambda\$6")
        fun openWhatsAppChat(fragment: CustomPageFragment, number: String, view: View) {
            ShareUtils.openWhatsApp(fragment.requireActivity(), number)
        }
    }
}
