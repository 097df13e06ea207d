/*
 * Shows the store's category collections in a RecyclerView and hosts a CustomSectionsFragment
 * beneath them, both driven by the shared BaseApplication.category data. initComponents copies the
 * collections, picks an adapter by the layout string, then queues a coroutine that attaches the
 * custom sections child fragment. Scroll changes of the outer scroll layout are forwarded to that
 * child. Taps on a collection open a sub-collection screen, an in-app web view or a product list.
 * One instance is cached in the companion object and cleared when it is destroyed.
 */
package com.bratelor.shopifymobileapp.ui.categories

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.Categories
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryCollection
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryType
import com.bratelor.shopifymobileapp.databinding.FragmentCollectionBinding
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType
import com.bratelor.shopifymobileapp.ui.subCollection.SubCollectionActivity
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SectionsScrollListener so the child sections fragment can call back into
 * initScrollAwareSection.
 */
class CategoriesFragment : Fragment(), CustomSectionsFragment.SectionsScrollListener {
    private lateinit var binding: FragmentCollectionBinding

    private var customSectionFragmentInstance: CustomSectionsFragment? = null
    /**
     * Set by setupCollections to the layout name and passed as the "type" extra to
     * SubCollectionActivity; stays null when the layout is not recognised.
     */
    private var type: String? = null
    /**
     * Read when the fragment object is constructed, so a reused cached instance does not pick up a
     * later reassignment of BaseApplication.category.
     */
    private var categories: Categories? = BaseApplication.category
    /**
     * Filled by initComponents with addAll, which appends without clearing first.
     */
    private var collections: ArrayList<CategoryCollection> = ArrayList()

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CategoriesFragment? = null

        fun killInstance() {
            if (instance != null) {
                instance = null
            }
        }

        // Returns the cached fragment; killInstance or onDestroy reset it so the next call builds
        // a new one.
        fun newInstance(): CategoriesFragment {
            if (instance == null) {
                instance = CategoriesFragment()
            }
            return instance!!
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Clearing the cache here makes newInstance create a fresh fragment after this one is
        // destroyed.
        if (instance != null) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
    }

    private fun initComponents() {
        categories?.collections?.let {
            // An adapter is only attached when there are collections; a null or empty list leaves
            // listCollection without one and type null.
            if (it.isNotEmpty()) {
                collections.addAll(it)
                setupCollections()
            }
        }

        // Initialize custom sections
        lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Main is not immediate, so this runs after initComponents returns, once
            // the main thread is free.
            setupCustomSections()
        }
        binding.scrollLayout.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            onViewScrolled()
        })
    }

    private fun onCollectionClicked(it: CategoryCollection) {
        // Picks one route: SubCollections opens SubCollectionActivity, an "external" link opens
        // WebViewActivity, anything else starts the product list directly.
        val intent: Intent? = if (it.type == CategoryType.SubCollections) {
            Intent(requireActivity(), SubCollectionActivity::class.java)
                .putExtra("collection", it)
                .putExtra("type", type)
        } else if (it.link?.type == "external") {
            // A missing URL ends the click with no navigation; an invalid one yields a null
            // intent, so nothing starts either.
            val url: String = it.link?.url ?: return
            if (Utils.isValidUrl(url)) {
                Intent(requireActivity(), WebViewActivity::class.java)
                    .putExtra("webUrl", url)
                    .putExtra("title", it.title)
            } else null
        } else {
            // Uses the part before the first "/", e.g. "123/abc" gives "123"; a missing link or id
            // returns without navigating.
            val id: String = it.link?.id?.split("/")?.firstOrNull() ?: return
            requireActivity().startProductListScreen(
                id,
                it.link?.handle,
                it.title,
                it.link?.image
            )
            // This branch launches its own screen, so no intent is left for startActivity below.
            null
        }
        intent?.let { startActivity(it) }

    }

    private fun onViewScrolled() {
        // Scroll events before setupCustomSections has created the child are ignored.
        val mSectionScroll =
            customSectionFragmentInstance ?: return
        mSectionScroll.parentViewScrolled()
    }

    private fun setListCollectionAdapter(list: java.util.ArrayList<CategoryCollection>) {
        val collectionAdapter = CollectionAdapter(
            "list", list
        ) { onCollectionClicked(it) }
        binding.listCollection.layoutManager = LinearLayoutManager(requireActivity())
        binding.listCollection.adapter = collectionAdapter
    }

    private fun setRectangleCollectionAdapter(list: java.util.ArrayList<CategoryCollection>) {

        val collectionAdapter = CollectionAdapter(
            "rectangle", list
        ) { onCollectionClicked(it) }
        binding.listCollection.layoutManager = LinearLayoutManager(requireActivity())
        binding.listCollection.adapter = collectionAdapter
    }

    private fun setRoundCollectionAdapter(list: java.util.ArrayList<CategoryCollection>) {
        val collectionAdapter = CollectionAdapter(
            "round", list
        ) { onCollectionClicked(it) }
        // Only the round layout uses a two-column grid; list and rectangle differ only in the
        // style string passed to the adapter.
        binding.listCollection.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.listCollection.adapter = collectionAdapter
    }

    private fun setupCollections() {
        when (categories?.layout) {
            "list" -> {
                type = "list"
                setListCollectionAdapter(collections)
            }

            "rectangle" -> {
                type = "rectangle"
                setRectangleCollectionAdapter(collections)
            }

            "round" -> {
                type = "round"
                setRoundCollectionAdapter(collections)
            }

            else -> {
                // Unknown or null layouts set no adapter and leave type null.
                print("Do Nothing")
            }
        }
    }

    private fun setupCustomSections() {
        // Add the fragment dynamically
        customSectionFragmentInstance =
            CustomSectionsFragment.newInstance(PageType.CategoriesPage)
        customSectionFragmentInstance?.setListener(this)
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replacing rather than adding keeps a single sections fragment in the container; commit
        // is asynchronous.
        fragmentTransaction.replace(binding.customSectionsContainer.id, customSectionFragmentInstance!!)
        fragmentTransaction.commit()
    }

    override fun initScrollAwareSection() {
        // Nudge the scroll position so scroll-aware sections get an initial scroll event
        binding.scrollLayout.post {
            // Posted so it runs after layout, moving the vertical offset to 1 while keeping the
            // horizontal one, which fires the scroll listener.
            binding.scrollLayout.scrollTo(binding.scrollLayout.scrollX, 1)
        }
    }
}
