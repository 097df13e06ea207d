/*
 * Reads the optional list from the intent, then hands the grid, paging and card actions to a
 * WishListProductsScreen built over this layout. Only the toolbar, the login button and the
 * deletion of the whole list stay here. The delete icon leads to onDeleteSelectedClick, which
 * confirms and sends the request; the deleteWishListResponse observer then sets RESULT_OK and
 * closes. The products load once in onCreate, not on each resume.
 */
package com.bratelor.shopifymobileapp.ui.wishlist

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.DeleteAWishList
import com.bratelor.shopifymobileapp.databinding.ActivityWishListBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ScreenType
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.ActivityClickListener
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListCallback
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListDialog
import android.content.SharedPreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The products of one wishlist: the named list in the extra "wishList" (from AdvancedWishListsActivity),
 * else the customer's default list or the guest list. A named list other than the default one can
 * be deleted from the toolbar.
 */
class WishListActivity : BaseActivity<ActivityWishListBinding>() {

    override val binding: ActivityWishListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWishListBinding.inflate(layoutInflater)
    }

    private val mViewModel: WishListViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    private val photoLoader: PhotoLoader by inject()

    private var wishList: AdvancedWishListModel? = null
    private lateinit var screen: WishListProductsScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getter; older versions cast. as? gives null when the extra
        // is absent or of another type, which selects the default or guest list.
        wishList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("wishList", AdvancedWishListModel::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("wishList") as? AdvancedWishListModel
        }
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = wishList?.name
            ?: BaseApplication.advancedWishListStoreSettings?.language?.title?.title ?: "Wishlist"
        deleteSelected()
        // The add-to-cart lambda reads screen only when a card is tapped, after this assignment,
        // so the lateinit field is set by then; moveToCart gets this activity's cartManager.
        screen = WishListProductsScreen(
            this, this, mViewModel, preferences, photoLoader, mLoader,
            binding.rvWishList, binding.progressBar, binding.layoutLoader, binding.layoutPlaceHolder,
            binding.layoutNoInternet, binding.viewNoLogin, wishList?.id
        ) { screen.moveToCart(it, cartManager) }
        // The login intent carries the wishlist route, and this activity finishes.
        binding.viewNoLogin.buttonLogin.setOnClickListener {
            startActivity(loginScreenIntent(LoginRoutes.WishListRoute(ScreenType.Activity)))
            finish()
        }
        // Only a delete answer reaches here. The activity sets RESULT_OK and closes even when the
        // answer is null.
        observe(mViewModel.deleteWishListResponse) {
            mLoader.hide()
            it?.message?.showToast(this)
            setResult(RESULT_OK)
            finish()
        }
        // The screen's own error observer shows the toast; this one only hides the loader that a
        // delete showed.
        observe(mViewModel.errorResponse) { mLoader.hide() }
        screen.load()
    }

    /** A named, not default list gets a delete icon in the toolbar (relay ActivityClickListener, 1). */
    private fun deleteSelected() {
        // A null list means default or guest mode, and the default list has no delete; in both
        // cases the icon is left as the layout has it.
        if (wishList == null || wishList?.isDefault == true) return
        binding.appbar.imageViewToolbar.beVisible()
        binding.appbar.imageViewToolbar.setImageResource(R.drawable.ic_delete)
        binding.appbar.imageViewToolbar.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled()) {
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.wishList)
        }
    }

    companion object {
        /** The toolbar's delete icon: confirm, then delete this list and close. */
        @JvmStatic
        @JvmName("deleteSelected\$lambda\$10")
        fun onDeleteSelectedClick(activity: WishListActivity, view: View) {
            DeleteWishListDialog.newInstance().apply {
                setCallback(object : DeleteWishListCallback {
                    override fun onDelete() {
                        // The loader stays up until one of onCreate's observers for
                        // deleteWishListResponse or errorResponse hides it.
                        activity.mLoader.show()
                        activity.mViewModel.deleteAWishList(DeleteAWishList().apply {
                            customerId = activity.preferences.getUserId().decodeShopifyId()
                            shop = BaseApplication.DEV_URL
                            // The id is read from the activity at confirm time; this click is only
                            // wired for a named list that is not the default.
                            wishListId = activity.wishList?.id
                        })
                    }
                })
            }.show(activity.supportFragmentManager, DeleteWishListDialog::class.java.simpleName)
        }
    }
}
