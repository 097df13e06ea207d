package com.bratelor.shopifymobileapp.ui.subCollection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryCollection
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategorySubCollection
import com.bratelor.shopifymobileapp.databinding.ActivitySubCollectionBinding
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity

/**
 * The sub-collections of a category: its banner and one row or tile per sub-collection. Extras:
 * "collection" (the CategoryCollection) and "type" (the categories layout: "round" and "square"
 * give a grid, anything else a list).
 */
class SubCollectionActivity : BaseActivity<ActivitySubCollectionBinding>() {

    override val binding: ActivitySubCollectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySubCollectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("collection", CategoryCollection::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("collection") as? CategoryCollection
        }
        val type = intent.getStringExtra("type") ?: ""

        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = collection?.title ?: ""
        binding.imageViewBanner.loadImage(collection?.img?.src)

        binding.rvSubCollection.layoutManager =
            if (type == "round" || type == "square") GridLayoutManager(this, 2) else LinearLayoutManager(this)
        binding.rvSubCollection.adapter =
            SubCollectionsAdapter(collection?.subCollections ?: ArrayList(), type, ::onSubCollectionClicked)
    }

    /** A sub-collection with its own children opens the next level, else its product list. */
    private fun onSubCollectionClicked(sub: CategorySubCollection) {
        if (!sub.subCollections.isNullOrEmpty()) {
            startActivity(Intent(this, SubCollection2Activity::class.java).putExtra("collection", sub))
            return
        }
        val link = sub.link ?: return
        link.id?.split("/")?.firstOrNull()?.let {
            startProductListScreen(it, link.handle, link.title, link.image)
        }
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}
}
