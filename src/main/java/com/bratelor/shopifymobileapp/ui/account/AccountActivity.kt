/*
 * Hosts AccountFragment in a single-pane activity with the toolbar titled as the account screen.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.os.Bundle
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.viewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityAccountBinding
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity

/** The account screen when "account" is not a bottom tab: the account fragment under a toolbar. */
class AccountActivity : BaseActivity<ActivityAccountBinding>() {

    override val binding: ActivityAccountBinding by viewBinding(ActivityAccountBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.appbar)
        // The toolbar logo is hidden and the text title is shown in its place.
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = getString(R.string.lbl_account)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it by tag, so no second copy is added. newInstance may also return the shared instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.account.id, AccountFragment.newInstance(), AccountFragment::class.java.name)
                .commit()
        }
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}
}
