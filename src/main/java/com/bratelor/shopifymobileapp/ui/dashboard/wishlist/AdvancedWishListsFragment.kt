/*
 * Shows the dashboard's multi-list wishlist tab and leaves the loading and display to an
 * AdvancedWishListsScreen built on the fragment's current views. The screen lives only between
 * onViewCreated and onDestroyView, and onResume reloads it on every return to the tab. The
 * companion caches one fragment, which killInstance or this fragment's own onDestroy clears.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.databinding.FragmentWishListBinding
import com.bratelor.shopifymobileapp.ui.wishlist.AdvancedWishListsScreen
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The dashboard's wishlist tab when a signed-in customer may keep several lists (see AdvancedWishListsScreen). */
class AdvancedWishListsFragment : Fragment() {

    private var _binding: FragmentWishListBinding? = null
    /**
     * Throws outside the time between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val mViewModel: WishListViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    private var screen: AdvancedWishListsScreen? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AdvancedWishListsFragment? = null

        fun killInstance() {
            // Only drops the reference; a fragment already shown keeps running.
            instance = null
        }

        /** The same cached fragment until killInstance or onDestroy clears it. */
        fun newInstance(): AdvancedWishListsFragment {
            if (instance == null) instance = AdvancedWishListsFragment()
            return instance!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWishListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The no-login card is hidden unconditionally here.
        binding.viewNoLogin.root.beGone()
        screen = AdvancedWishListsScreen(
            requireActivity(), viewLifecycleOwner, mViewModel, preferences, binding.rvWishList,
            binding.progressBar, binding.layoutPlaceHolder, binding.viewNoInternet
        )
    }

    /** The lists are read on every return, since a list's products may have changed. */
    override fun onResume() {
        super.onResume()
        // The safe call skips loading if no view exists yet.
        screen?.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are released so neither the screen nor the binding keeps the destroyed views alive.
        screen = null
        _binding = null
    }

    override fun onDestroy() {
        // Only clears the cache if it still points to this fragment, so a newer cached instance
        // survives.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
