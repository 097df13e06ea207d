/*
 * Binds a two-column grid to WishListViewModel. The init block attaches the adapter and the
 * observers, and load() checks the connection and asks for the lists. Every create, delete or
 * subscribe answer shows its message and calls load() again, so the grid is always refilled from
 * the server rather than edited in place. The adapter reports taps through three callbacks that
 * open dialogs or WishListActivity. Customer id and shop are read fresh on each use.
 */
package com.bratelor.shopifymobileapp.ui.wishlist

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.DeleteAWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList
import com.bratelor.shopifymobileapp.databinding.LayoutNoDataBinding
import com.bratelor.shopifymobileapp.databinding.LayoutNoInternetBinding
import com.bratelor.shopifymobileapp.ui.wishlist.adapters.AdvancedWishListsAdapter
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.CreateWishListDialog
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListCallback
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.DeleteWishListDialog
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SubscribeToWishListDialog

/**
 * A signed-in customer's named wishlists as AdvancedWishListsActivity and AdvancedWishListsFragment
 * show them: the create card, then a folder per list that opens WishListActivity; a folder's menu
 * subscribes to / unsubscribes from its alerts or deletes it (not the default list).
 */
class AdvancedWishListsScreen(
    private val activity: FragmentActivity,
    owner: LifecycleOwner,
    private val viewModel: WishListViewModel,
    private val preferences: SharedPreferences,
    rvWishLists: RecyclerView,
    private val progressBar: ProgressBar,
    private val layoutPlaceHolder: LayoutNoDataBinding,
    private val layoutNoInternet: LayoutNoInternetBinding
) {
    /**
     * The adapter holds this same list, so the observer refills it in place and then notifies;
     * assigning a new list would leave the adapter on the old one.
     */
    private val wishLists = ArrayList<AdvancedWishListModel>()
    private val adapter = AdvancedWishListsAdapter(wishLists, ::createWishList, ::openWishList, ::showOptions)

    private val customerId get() = preferences.getUserId().decodeShopifyId()
    private val shop get() = BaseApplication.DEV_URL

    /**
     * Observers are added once per instance and tied to owner; a second screen on the same owner
     * would react to each answer twice.
     */
    init {
        rvWishLists.layoutManager = GridLayoutManager(activity, 2)
        rvWishLists.adapter = adapter
        layoutPlaceHolder.root.beGone()
        with(viewModel) {
            owner.observe(loaderLiveData) { if (it) progressBar.beVisible() else progressBar.beGone() }
            owner.observe(wishListsResponse) {
                wishLists.clear()
                // A null answer empties the grid.
                wishLists.addAll(it.orEmpty())
                adapter.notifyDataSetChanged()
            }
            owner.observe(createWishListResponse) { changed(it) }
            owner.observe(deleteWishListResponse) { changed(it) }
            owner.observe(subscribeWishListResponse) { changed(it) }
            // Failures of any call on this view model land here, and the grid keeps what it
            // already showed.
            owner.observe(errorResponse) { (it.errorMessage ?: "Something went wrong!").showToast(activity) }
        }
    }

    /** Reads the lists again. */
    fun load() {
        // When offline, the no-internet card is shown, the old grid stays, and nothing is
        // requested.
        if (!Utils.checkConnection(activity)) {
            layoutNoInternet.tvMessage.text = BaseApplication.language?.noInternetConnection ?: "No internet connection"
            layoutNoInternet.root.beVisible()
            return
        }
        // Hidden before each request, so a reload after reconnecting removes the card.
        layoutNoInternet.root.beGone()
        viewModel.getListOfWishLists(customerId, shop)
    }

    private fun changed(response: AdvancedWishListResponse?) {
        // A null answer or message shows no toast, yet the lists are still read again.
        response?.message?.showToast(activity)
        load()
    }

    private fun createWishList() {
        CreateWishListDialog.Builder(activity).onCreateWishList { viewModel.createAWishList(it) }.show()
    }

    private fun openWishList(wishList: AdvancedWishListModel) {
        // The model goes across as a Serializable extra under the key WishListActivity reads.
        activity.startActivity(Intent(activity, WishListActivity::class.java).putExtra("wishList", wishList))
    }

    private fun showOptions(wishList: AdvancedWishListModel, anchor: View) {
        val language = BaseApplication.advancedWishListStoreSettings?.language
        PopupMenu(activity, anchor).apply {
            // Item 1 serves both directions: its title follows isSubscribed, and its click opens
            // the subscribe dialog, whose builder gets both the subscribe and the unsubscribe
            // handler.
            menu.add(0, 1, 0, if (wishList.isSubscribed) "Unsubscribe" else language?.button?.subscribe ?: "Subscribe")
            // The default list gets no delete entry, so item 2 exists only for other lists.
            if (!wishList.isDefault) menu.add(0, 2, 1, language?.button?.delete ?: "Delete")
            setOnMenuItemClickListener { item ->
                if (item.itemId == 1) subscribe(wishList) else delete(wishList)
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }

    private fun subscribe(wishList: AdvancedWishListModel) {
        // One body serves both handlers; subscribing writes the typed email into it before
        // sending.
        val body = SubscribeToWishList().apply {
            customerId = this@AdvancedWishListsScreen.customerId
            shop = this@AdvancedWishListsScreen.shop
            wishListId = wishList.id
        }
        SubscribeToWishListDialog.Builder(activity).wishList(wishList)
            .onSubscribe { email -> viewModel.subscribeToWishList(body.apply { this.email = email }) }
            .onUnsubscribe { viewModel.unsubscribeFromWishList(body) }
            .show()
    }

    private fun delete(wishList: AdvancedWishListModel) {
        // The dialog only confirms. The delete request is sent from onDelete, and its answer
        // reloads the grid through changed().
        DeleteWishListDialog.newInstance().apply {
            setCallback(object : DeleteWishListCallback {
                override fun onDelete() {
                    viewModel.deleteAWishList(DeleteAWishList().apply {
                        customerId = this@AdvancedWishListsScreen.customerId
                        shop = this@AdvancedWishListsScreen.shop
                        wishListId = wishList.id
                    })
                }
            })
        }.show(activity.supportFragmentManager, DeleteWishListDialog::class.java.simpleName)
    }
}
