/*
 * Shows one level of a collection tree. It reads the parent CategorySubCollection from the
 * "collection" extra, puts the parent's link title in the toolbar, loads the banner from the link
 * image or else the parent's own image, and lists the children through SubCollection2Adapter. A
 * tap on a child comes back through the adapter's callback and opens that child's product list;
 * unlike SubCollectionActivity's handler, it never opens a deeper level. Both toolbar buttons are
 * wired to click relays, and both companion handlers only finish the activity.
 */
package com.bratelor.shopifymobileapp.ui.subCollection

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategorySubCollection
import com.bratelor.shopifymobileapp.databinding.ActivitySubCollecction2Binding
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardBaseActivityClickListener
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpOrSubCollectionClickRelay

/**
 * The second level of sub-collections: the parent's banner and one titled tile per child, each
 * opening its product list. Extra "collection" is the parent CategorySubCollection.
 */
class SubCollection2Activity : BaseActivity<ActivitySubCollecction2Binding>() {

    override val binding: ActivitySubCollecction2Binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySubCollecction2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 (TIRAMISU) the typed getSerializableExtra is used; older releases use
        // the untyped call with a safe cast. A missing extra or one of another type gives a null
        // parent, so the screen shows an empty title and an empty list.
        val parent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("collection", CategorySubCollection::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("collection") as? CategorySubCollection
        }

        setupToolbar(binding.appbar, false)
        binding.appbar.imageLeftMenu.beVisible()
        binding.appbar.imageLeftMenu.setOnClickListener(OtpOrSubCollectionClickRelay(this, 1))
        binding.appbar.toolbar.setNavigationOnClickListener(DashboardBaseActivityClickListener(this, 1))
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = parent?.link?.title ?: ""
        binding.ivSubCollection2Banner.loadImage(parent?.link?.image ?: parent?.img?.src)

        binding.rvSubCollection2.layoutManager = LinearLayoutManager(this)
        // A child with no link is ignored. Otherwise the text before the first "/" of the link id
        // goes to startProductListScreen with the link's handle, title and image; a null id opens
        // nothing.
        binding.rvSubCollection2.adapter = SubCollection2Adapter(parent?.subCollections ?: ArrayList()) { sub ->
            val link = sub.link ?: return@SubCollection2Adapter
            link.id?.split("/")?.firstOrNull()?.let {
                startProductListScreen(it, link.handle, link.title, link.image)
            }
        }
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}

    /**
     * Static entry points for the click relays built in onCreate; each receives the activity it
     * acts on.
     */
    companion object {
        /** The toolbar's back arrow (relay OtpOrSubCollectionClickRelay, kind 1). */
        @JvmStatic
        fun onBackClicked(activity: SubCollection2Activity, view: View) {
            activity.finish()
        }

        /** The toolbar's navigation button (relay DashboardBaseActivityClickListener, selector 1). */
        @JvmStatic
        fun onToolbarClicked(activity: SubCollection2Activity, view: View) {
            activity.finish()
        }
    }
}
