/*
 * onCreate builds the address screen, registers its observers and then asks the view model for the
 * list; every later step reacts to a LiveData reply. A list reply may pass through translation
 * before showAddresses puts a new adapter in place, and that adapter's edit, delete and select
 * callbacks lead back into this class. A rejected token arrives on renewTokenCall and goes to
 * renewToken, whose reply reaches handleAccessTokenResponse, which reloads the list. The flag
 * tokenRenewed, shared by these methods and the list handler, decides between renewing and
 * loginAgain. The add/edit and delete dialogs are kept in fields so that later replies can close
 * them.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.clearUser
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import com.bratelor.shopifymobileapp.commons.extensions.viewBinding
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CustomerAccessTokenData
import com.bratelor.shopifymobileapp.databinding.ActivityAddressListBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddAddressGraphQL
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressState
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount
import com.bratelor.shopifymobileapp.repository.models.sealedModels.UpdateAddressGraphQL
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.address.adapters.AddressListAdapter
import com.bratelor.shopifymobileapp.ui.address.liveData.AddressViewModel
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import places.PlacesAutocomplete

/**
 * The customer's address book: their addresses (the default one marked), add, edit (and make
 * default), delete. Opened with "isFromCart" it also picks an address for the checkout: a tap on a
 * card returns RESULT_OK with the extra "selectedAddress" (AddressEdge). A token the store no
 * longer accepts is renewed once; if that fails the customer is logged out and asked to log in.
 */
class AddressListActivity : BaseActivity<ActivityAddressListBinding>() {

    override val binding: ActivityAddressListBinding by viewBinding(ActivityAddressListBinding::inflate)
    private val mViewModel: AddressViewModel by viewModel()
    private val preferences: SharedPreferences by inject()
    private val mLanguage = BaseApplication.language

    /**
     * Read once in onCreate; it decides whether labelOR can show and whether the adapter offers
     * picking an address.
     */
    private var isFromCart = false
    /**
     * Overwritten each time a dialog opens, so onAddressSaved and the places search always reach
     * the most recently opened dialog.
     */
    private var addressDialog: AddUpdateAddressDialog? = null
    private var deleteDialog: DeleteAddressDialog? = null
    /**
     * True from a renew request until the next list reply. For example: the list is rejected, so a
     * renew is sent and this becomes true; the new token is rejected too, so renewToken sees true
     * and calls loginAgain instead of renewing again.
     */
    private var tokenRenewed = false

    /** Login after the token could not be renewed; back here the list loads again. */
    private fun openLogin() {
        // Any result other than RESULT_OK closes the address book, since clearUser has already
        // removed the session.
        startActivityForResult(loginScreenIntent(LoginRoutes.OnResultRoute)) { result ->
            if (result.resultCode == RESULT_OK) getAddressList() else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromCart = intent.getBooleanExtra("isFromCart", false)
        setupToolbar(binding.appbar)
        binding.appbar.imageLeftMenu.setOnClickListener(AddressListSecondaryClickListener(this, 0))
        binding.appbar.imageViewToolbar.beGone()
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.textViewToolBarTitle.text = MyAccount.MyAddresses.title

        binding.buttonAddAddress.text = mLanguage?.addNewAddressButton ?: getString(R.string.lbl_add_address)
        binding.buttonAddAddress.setOnClickListener(AddressListClickListener(this, 0))
        binding.labelOR.beGone()
        binding.listAddresses.layoutManager = LinearLayoutManager(this)
        binding.layoutNoInternet.tvMessage.text = mLanguage?.noInternetConnection ?: getString(R.string.lbl_no_internet_connection)
        binding.layoutPlaceHolder.tvPlaceholderMessage.text = getString(R.string.lbl_no_address)
        binding.layoutPlaceHolder.buttonPlaceHolder.beGone()

        listenToViewModel()
        getAddressList()
    }

    override fun sendScreenEvent() {}

    private fun listenToViewModel() {
        observe(mViewModel.addressListResponse, ::handleAddressListResponse)
        observe(mViewModel.deleteAddressResponse, ::handleDeleteAddressResponse)
        observe(mViewModel.renewTokenCall) { renewToken() }
        observe(mViewModel.accessTokenResponse, ::handleAccessTokenResponse)
        observe(mViewModel.errorResponse) {
            binding.progressBar.beGone()
            mLoader.hide()
            showMessage(it?.message)
        }
    }

    private fun getAddressList() {
        // While offline, only the no-internet layout is shown and nothing retries by itself. The
        // list reloads only from onCreate, a login result, a renewed token, a saved address or a
        // delete reply.
        if (!Utils.checkConnection(this)) {
            binding.layoutNoInternet.root.beVisible()
            return
        }
        binding.layoutNoInternet.root.beGone()
        binding.progressBar.beVisible()
        // The token is read from preferences on every call, so a reload after renewal or login
        // sends the new one.
        mViewModel.getAddressList(GraphQLQuery.customerAddresses(preferences.getAccessToken()).toGraphQLBody())
    }

    /** The list, or the empty message; with Google Translate on, the texts are translated first. */
    private fun handleAddressListResponse(data: AddressData?) {
        // Any list reply, even an empty one, shows the token works, so a later rejection earns a
        // fresh renewal.
        tokenRenewed = false
        val customer = data?.customer
        // A missing customer or address connection becomes an empty list, which leads to the
        // placeholder.
        val addresses = customer?.addresses?.edges ?: arrayListOf()
        if (AppFeatures.isGoogleTranslateEnable() && addresses.isNotEmpty()) {
            // getLanguageMap puts only non-blank texts, so no value is null
            @Suppress("UNCHECKED_CAST")
            val texts = mViewModel.getLanguageMap(addresses) as HashMap<String, String>
            // Both callbacks switch to the main thread before touching views. On failure, the
            // untranslated addresses are still shown, so the list appears either way.
            mViewModel.doGoogleTranslate(
                queryMap = texts,
                onSuccess = { translated ->
                    runOnUiThread {
                        // Translations are written into the address nodes themselves before the
                        // adapter is built from them.
                        applyTranslation(addresses, translated)
                        showAddresses(addresses, customer?.defaultAddress?.id)
                    }
                },
                onFailure = { runOnUiThread { showAddresses(addresses, customer?.defaultAddress?.id) } },
            )
        } else {
            showAddresses(addresses, customer?.defaultAddress?.id)
        }
    }

    /** Puts the translated texts back by the keys getLanguageMap gave them. */
    private fun applyTranslation(addresses: ArrayList<AddressEdge>, translated: HashMap<String, String>) {
        addresses.forEachIndexed { index, edge ->
            val node = edge.node ?: return@forEachIndexed
            // The index is repeated once per field position and joined with dashes. For the
            // address at index 2, key(1) is "2" for firstName and key(3) is "2-2-2" for province.
            // The dashes keep index 11's "11" apart from index 1's "1-1".
            fun key(times: Int) = List(times) { "$index" }.joinToString("-")
            translated[key(1)]?.let { node.firstName = it }
            translated[key(2)]?.let { node.lastName = it }
            translated[key(3)]?.let { node.province = it }
            translated[key(4)]?.let { node.country = it }
            translated[key(5)]?.let { node.address1 = it }
            translated[key(6)]?.let { node.address2 = it }
            translated[key(7)]?.let { node.city = it }
        }
    }

    private fun showAddresses(addresses: ArrayList<AddressEdge>, defaultAddressId: String?) {
        binding.progressBar.beGone()
        binding.layoutPlaceHolder.root.viewVisibility(addresses.isEmpty())
        binding.listAddresses.viewVisibility(addresses.isNotEmpty())
        binding.labelOR.viewVisibility(isFromCart && addresses.isNotEmpty())
        // A fresh adapter replaces the old one on every reload, carrying the default address id so
        // that card can be marked.
        binding.listAddresses.adapter = AddressListAdapter(
            addresses, defaultAddressId, isFromCart,
            onEdit = ::openUpdateAddress,
            onDelete = ::confirmDelete,
            onSelect = ::selectAddress,
        )
    }

    /** The token was not accepted: renew it once, else log out and ask for a login. */
    private fun renewToken() {
        // On the second rejection in a row, the customer is logged out instead of renewing again.
        if (tokenRenewed) return loginAgain()
        tokenRenewed = true
        mViewModel.refreshCustomerAccessToken(GraphQLQuery.renewToken(preferences.getAccessToken()).toString().toGraphQLBody())
    }

    private fun handleAccessTokenResponse(data: CustomerAccessTokenData?) {
        val token = data?.customerAccessTokenRenew?.customerAccessToken
        // A reply without an access token is treated as a failed renewal.
        val accessToken = token?.accessToken ?: return loginAgain()
        preferences.setAccessToken(accessToken)
        // The expiry is saved only when the reply has one; otherwise the stored expiry is left as
        // it was.
        token.expiresAt?.let { preferences.setExpireAt(it) }
        getAddressList()
    }

    private fun loginAgain() {
        binding.progressBar.beGone()
        mLoader.hide()
        // The user is cleared before the login screen opens, so the rejected session is not kept.
        preferences.clearUser()
        openLogin()
    }

    private fun openAddAddress() = openAddressDialog(AddAddressGraphQL)

    private fun openUpdateAddress(edge: AddressEdge, isDefault: Boolean) {
        // An edge without a node opens nothing.
        edge.node?.let { openAddressDialog(UpdateAddressGraphQL(it, isDefault)) }
    }

    /** The add/edit dialog; once saved it closes and the list loads again. */
    private fun openAddressDialog(state: AddressState) {
        // A new dialog is built each time; both the add and update callbacks close it and reload
        // the list.
        addressDialog = AddUpdateAddressDialog.Builder(this)
            .setAddressState(state)
            .onAddAddress { onAddressSaved() }
            .onUpdateAddress { onAddressSaved() }
            .onStartGoogleAutocomplete { startGoogleAutocomplete() }
            .show()
    }

    private fun onAddressSaved() {
        addressDialog?.dismiss()
        getAddressList()
    }

    /** The places search fills the open dialog's address fields. */
    private fun startGoogleAutocomplete() {
        // The chosen place is applied only if the dialog is still showing; otherwise it is
        // dropped.
        PlacesAutocomplete(this).start { place ->
            addressDialog?.takeIf { it.isShowing() }?.setupGoogleAddressData(place)
        }
    }

    /** Deletes after the customer confirms; the dialog closes when the reply is there. */
    private fun confirmDelete(edge: AddressEdge) {
        // An address without an id cannot be deleted, so no confirmation is shown.
        val id = edge.node?.id ?: return
        deleteDialog = DeleteAddressDialog.newInstance().apply {
            setCallback(object : DeleteAddressCallback {
                override fun onDelete() {
                    // When offline, the confirmation dialog stays open and only a message appears.
                    if (!Utils.checkConnection(this@AddressListActivity)) return showMessage(mLanguage?.noInternetConnection)
                    mLoader.show()
                    // The dialog stays open with the loader showing until
                    // handleDeleteAddressResponse closes it.
                    mViewModel.deleteAddress(GraphQLQuery.deleteAddress(preferences.getAccessToken(), id).toGraphQLBody())
                }
            })
        }
        deleteDialog?.show(supportFragmentManager, DeleteAddressDialog::class.java.simpleName)
    }

    private fun handleDeleteAddressResponse(data: AddressData?) {
        mLoader.hide()
        deleteDialog?.dismiss()
        // Only the first user error from the store is shown, and the list reloads whether or not
        // the delete succeeded.
        data?.customerAddressDelete?.customerUserErrors?.firstOrNull()?.message?.let { showMessage(it) }
        getAddressList()
    }

    /** The checkout's pick: back to the cart with the address. */
    private fun selectAddress(edge: AddressEdge) {
        setResult(RESULT_OK, Intent().putExtra("selectedAddress", edge))
        finish()
    }

    // Shows the message with the sub heading font; empty messages are skipped
    private fun showMessage(message: String?) {
        // Null and empty messages are ignored, so error replies without text show nothing.
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(binding.container, message, Snackbar.LENGTH_LONG)
        // With no sub heading font set, the typeface becomes null and the snackbar keeps the
        // default font.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
            BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
        snackbar.show()
    }

    /**
     * These static entry points are what the relay listeners set in onCreate call.
     */
    companion object {
        /** The add-address button (relay AddressListClickListener, selector 0). */
        @JvmStatic
        fun onAddAddressClick(activity: AddressListActivity, view: View) = activity.openAddAddress()

        /** The toolbar's back arrow (relay AddressListSecondaryClickListener, selector 0). */
        @JvmStatic
        fun onBackClick(activity: AddressListActivity, view: View) = activity.finish()
    }
}
