package com.bratelor.shopifymobileapp.ui.customPage

import android.os.Bundle
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.databinding.ActivityCustomPageBinding
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.customSections.CustomSectionsFragment
import com.bratelor.shopifymobileapp.ui.customSections.PageType

/**
 * A custom page that is not a bottom tab: its name in the toolbar and its sections below.
 * Extra "page_name" is the page's key in BaseApplication.customPages.
 */
class CustomPageActivity : BaseActivity<ActivityCustomPageBinding>() {

    override val binding: ActivityCustomPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageName = intent.getStringExtra("page_name")
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.text = pageName ?: ""
        // A recreated activity keeps the sections fragment the manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, CustomSectionsFragment.newInstance(PageType.CustomPage, pageName))
                .commit()
        }
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}
}
