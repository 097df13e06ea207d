/*
 * Shows a full-screen form dialog for entering or editing a postal address, with a searchable
 * country and province picker built from a bundled JSON file. The Builder sets one AddressState
 * and a set of callbacks before the dialog is shown. onViewCreated then fills the labels, loads
 * the country data and lets manageAddressState shape the form for that state. On save,
 * validateAddressData checks the fields, and proceedWithAddressAPI either sends a create or update
 * mutation through AddressViewModel, whose outcome the handle…Response methods report through the
 * add or update callback, or passes the entered values straight to the checkout or recharge
 * callback. Countries and provinces share one picker panel and one adapter: isCountryOpen picks
 * the list, the search TextWatcher fills the adapter, and singleTap lets each opening accept one
 * selection.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.extensions.hideKeyboard
import com.bratelor.shopifymobileapp.commons.extensions.isHidden
import com.bratelor.shopifymobileapp.commons.extensions.isVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.setEditorActionListener
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSizeColor
import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.controller.arrayUnlistedZip
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddAddressContainer
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressNode
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateAddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData
import com.bratelor.shopifymobileapp.databinding.BottomSheetAddressBinding
import com.bratelor.shopifymobileapp.repository.models.requestBody.UpdateRechargeAddressRequest
import com.bratelor.shopifymobileapp.repository.models.responseModel.CountryProvinceModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeAddress
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddAddressGraphQL
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressForCheckout
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressForRecharge
import com.bratelor.shopifymobileapp.repository.models.sealedModels.AddressState
import com.bratelor.shopifymobileapp.repository.models.sealedModels.UpdateAddressGraphQL
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.address.adapters.CountryAndProvinceAdapter
import com.bratelor.shopifymobileapp.ui.address.liveData.AddressViewModel
import com.shopify.graphql.support.ID

import org.koin.core.parameter.parametersOf

/**
 * Touch listeners are set on the EditTexts without a performClick override, and validation
 * messages are built by concatenation; these two lint checks would flag both.
 */
@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class AddUpdateAddressDialog: DialogFragment() {

    /**
     * Created on first access; shown before each GraphQL request and hidden again in the response
     * and error handlers.
     */
    private val mLoader: ProgressUtil by lazy(ProgressUtilProvider(this, null) { parametersOf(requireActivity()) })

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread;
     * here that is listenToViewModel, called from onViewCreated on the main thread.
     */
    private val mViewModel: AddressViewModel by lazy(LazyThreadSafetyMode.NONE, AddressViewModelProvider(this, null, FragmentProvider(this), null, null))

    /**
     * Supplies the access token passed to every GraphQL query built below.
     */
    private val preferences: SharedPreferences by lazy(SharedPreferencesProvider(this, null, null))

    /**
     * Chooses both the initial form layout (manageAddressState) and the submit action
     * (proceedWithAddressAPI); the default means a plain add unless Builder.setAddressState
     * replaced it.
     */
    private var addressState: AddressState = AddAddressGraphQL

    /**
     * Set only by fillAddressDetails in the update state; updateAddress and the default-address
     * query wrap it in ID, so those requests need it filled first.
     */
    private var addressId: String? = null

    /**
     * True from the moment a picker opens until its first selection callback runs, so a second tap
     * on the list before the panel closes is ignored.
     */
    private var singleTap = false

    /**
     * Tells filterCountryOrProvince, and through it the shared panel, whether it serves the
     * country list (true) or the province list (false); set by openCountryForm and
     * openProvinceForm.
     */
    private var isCountryOpen = false
    /**
     * Name looked up in the sorted country list to get the first selectedCountryIndex;
     * setTestAddress may replace it using the country code it is given.
     */
    private var defaultCountry = "South Africa"

    /**
     * Indices into the full sorted countryList and provinceList, never into a filtered search
     * result; -1 means nothing is selected.
     */
    private var selectedCountryIndex = -1
    private var selectedProvinceIndex = -1

    /**
     * Countries in file order, each with its states; countryList holds the same names sorted, so
     * its indices do not line up with this list and every lookup here goes by name.
     */
    private var countriesFromFile = arrayListOf<CountryProvinceModel>()
    private var countryList: ArrayList<String> = arrayListOf()
    /**
     * tempCountryList is the search-filtered copy handed to the adapter while countryList stays
     * complete; provinceList has no such copy and is overwritten by each province search.
     */
    private var tempCountryList: ArrayList<String> = arrayListOf()
    private var provinceList: ArrayList<String> = arrayListOf()

    /**
     * Rebuilt each time a picker opens; it gets its rows only through setData in
     * filterCountryOrProvince.
     */
    private var countryAndProvinceAdapter: CountryAndProvinceAdapter? = null

    /**
     * Set by the Builder. The add and update callbacks fire after a successful mutation; the
     * checkout and recharge callbacks receive the form values, and no request is sent from here
     * for those states.
     */
    var addAddress: (() -> Unit)? = null
    var updateAddress: (() -> Unit)? = null
    var checkoutAddress: ((AddAddressContainer) -> Unit)? = null
    var rechargeAddress: ((UpdateRechargeAddressRequest) -> Unit)? = null
    var startGoogleAutocomplete: (() -> Unit)? = null

    /**
     * Read once when the dialog is constructed, whereas validateAddressData fetches the language
     * again on every call.
     */
    private var mLanguage: AppLanguage? = BaseApplication.getLanguage()

    private var _binding: BottomSheetAddressBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Keys read by setTestAddress: email, firstName, lastName, address1, city, zipCode,
     * countryCode and phone.
     */
    private var trueCallerData = hashMapOf<String, String>()

    //************ Override Methods ************//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Animation style and MATCH_PARENT size are applied in onStart, once the dialog window
        // exists.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if(dialog != null){
            // Replaces the window background with plain white in an InsetDrawable with zero inset,
            // so the full-size content has no themed background around it.
            val colorDrawable = ColorDrawable(Color.WHITE)
            val insetDrawable = InsetDrawable(colorDrawable, 0)
            dialog?.window?.setBackgroundDrawable(insetDrawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: getCountryAndProvinceData must run before manageAddressState, because
        // every state setup indexes countryList with selectedCountryIndex. setupLanguage runs
        // first so the update and recharge states can overwrite the title and button text it sets.
        setupLanguage()
        initViews()
        initViewListeners()
        getCountryAndProvinceData()
        initAddressEditTexts()
        manageAddressState()
        // Observers are registered last, after the form has been filled for the current state.
        listenToViewModel()
    }

    //************ Custom Methods ************//

    fun setupGoogleAddressData(data: HashMap<String, String>) {
        // Fills the form from an autocomplete result keyed Address1, Address2, City, Zip, Country
        // and State. Country is applied only on an exact, case-sensitive match in countryList; in
        // that case the state is set on an exact match and cleared otherwise.
        val address1 = data["Address1"].toString()
        binding.etAddress1.setText(address1)
        // Focus plus setSelection at the text length leaves the cursor at the end of Address 1.
        binding.etAddress1.requestFocus()
        binding.etAddress1.setSelection(address1.length)
        binding.etAddress2.setText(data["Address2"].toString())
        binding.etCity.setText(data["City"].toString())
        binding.etZip.setText(data["Zip"].toString())

        val country = data["Country"].toString()
        val state = data["State"].toString()

        if (countryList.contains(country)) {
            selectedCountryIndex = countryList.indexOf(country)
            binding.etCountry.setText(country)
            if(selectedCountryIndex != -1) {
                // Rebuilds the province list inline with a case-insensitive name match, where
                // getCurrentCountryProvinces compares case-sensitively.
                val currentCountry = arrayListOf<CountryProvinceModel>().apply {
                    countriesFromFile.forEach {
                        if (it.name.equals(countryList[selectedCountryIndex], true)) {
                            add(it)
                        }
                    }
                }

                provinceList.clear()

                if (currentCountry.isNotEmpty()) {
                    provinceList.addAll(currentCountry[0].states?.map { it.name }.toArrayList())
                }

                // Sorted so that selectedProvinceIndex matches the order the picker shows.
                provinceList.sort()

                if (provinceList.isNotEmpty()) {
                    binding.layoutState.beVisible()
                } else {
                    binding.layoutState.beGone()
                }
                // Runs after the country index is set, because it reads
                // countryList[selectedCountryIndex].
                removeZipFieldFromSpecificCountries()

                if (provinceList.contains(state)) {
                    selectedProvinceIndex = provinceList.indexOf(state)
                    binding.etState.setText(state)
                } else {
                    binding.etState.setText("")
                }
            }
        }
    }

    // Shows the message with the sub heading font, only when there is text to show
    private fun showSnackbar(view: View, message: CharSequence?) {
        if (!message.isNullOrEmpty()) {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            // When no sub heading font is configured the typeface is null, and the TextView uses
            // its default.
            textView.typeface = BaseApplication.getAppSubHeadingFont()?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }
    }

    private fun setupLanguage(){
        binding.apply {
            // Every label falls back to an English string when the language, or its entry, is
            // null.
            labelFirstName.text = mLanguage?.firstNameAddress ?: "First Name"
            labelLastName.text = mLanguage?.lastNameAddress ?: "Last Name"
            labelContact.text = mLanguage?.contactNumber ?: "Contact Number"
            labelAddress1.text = mLanguage?.address1 ?: "Address 1"
            labelAddress2.text = mLanguage?.address2 ?: "Address 2"
            labelCountry.text = mLanguage?.country ?: "Country"
            labelState.text = mLanguage?.stateText ?: "State"
            labelCompany.text = mLanguage?.company ?: "Company"
            labelEmail.text = mLanguage?.email ?: "Email"
            labelCity.text = mLanguage?.city ?: "City"
            labelZip.text = mLanguage?.zipText ?: "Zip / Postal Code"
            btnAddress.text = mLanguage?.addNewAddressButton ?: "Save"
            cbDefaultAddress.text = mLanguage?.setAsDefault ?: "Set as Default"
            constrainLayoutCountry.autoSearch.hint = mLanguage?.search ?: "Search"
            labelDefaultAddress.text = mLanguage?.defaultAddressMessage ?: "This is your default address."
            // Title and button share the add text here; the update and recharge setups replace
            // both afterwards when an update text exists.
            tvTitle.text = mLanguage?.addNewAddressButton ?: getString(R.string.add_address)
        }
    }

    private fun listenToViewModel(){
        // Subscribes to the error, update, default-address and create streams of the view model,
        // each with its own handler object built around this dialog.
        observe(mViewModel.errorResponse, HandleApiErrorFunction(this))
        observe(mViewModel.updateAddressResponse, HandleUpdateAddressFunction(this))
        observe(mViewModel.defaultAddressResponse, HandleDefaultAddressFunction(this))
        observe(mViewModel.createAddressResponse, HandleCreateAddressFunction(this))
    }

    private fun manageAddressState(){
        // Each state has one branch here and a matching branch in proceedWithAddressAPI, so a new
        // state needs both.
        when(addressState){
            is AddAddressGraphQL -> setupAddAddressState()
            is UpdateAddressGraphQL -> setupUpdateAddressState()
            is AddressForCheckout -> setupCheckoutAddressState()
            is AddressForRecharge -> setupRechargeAddressState()
        }
    }

    private fun proceedWithAddressAPI(){
        // Only the first two branches send a request from this dialog; the other two pass the form
        // values to a callback. updateAddress() in the second branch resolves to the member
        // function, not to the callback property of the same name, because Kotlin prefers a
        // function over invoking a property.
        when(addressState){
            is AddAddressGraphQL -> addNewAddress()
            is UpdateAddressGraphQL -> updateAddress()
            is AddressForCheckout -> saveAddressForCheckout()
            is AddressForRecharge -> updateAddressForRecharge()
        }
    }

    private fun removeZipFieldFromSpecificCountries(){
        // Needs a valid selectedCountryIndex. Hiding labelZip also drops the zip check in
        // validateAddressData, which tests labelZip visibility rather than etZip.
        val specificCountry = arrayUnlistedZip.contains(countryList[selectedCountryIndex])
        if(specificCountry) {
            binding.labelZip.beGone()
            binding.etZip.beGone()
        } else {
            binding.labelZip.beVisible()
            binding.etZip.beVisible()
        }
    }

    // GraphQL
    private fun fillAddressDetails(address: AddressNode) {
        // The id string is kept for the later ID(addressId) calls in updateAddress and the
        // default-address query.
        addressId = address.id.toString()
        binding.apply {
            etFirstName.setText(address.firstName)
            etLastName.setText(address.lastName)
            etCompany.setText(address.company)
            etContact.setText(address.phone)
            etAddress1.setText(address.address1)
            etAddress2.setText(address.address2)
            etCountry.setText(address.country)
            etState.setText(address.province)
            etCity.setText(address.city)
            etZip.setText(address.zip)
        }
    }

    private fun saveAddressForCheckout() {
        // Arguments are positional, so their order must keep matching the AddAddressContainer
        // constructor. Each trim { it <= ' ' } strips leading and trailing spaces and control
        // characters.
        val addressContainer = AddAddressContainer(
            binding.etEmail.text.toString().trim { it <= ' ' },
            binding.etAddress1.text.toString().trim { it <= ' ' },
            binding.etAddress2.text.toString().trim { it <= ' ' },
            binding.etCity.text.toString().trim { it <= ' ' },
            binding.etCompany.text.toString().trim { it <= ' ' },
            binding.etCountry.text.toString().trim { it <= ' ' },
            binding.etFirstName.text.toString().trim { it <= ' ' },
            binding.etLastName.text.toString().trim { it <= ' ' },
            binding.etContact.text.toString().trim { it <= ' ' },
            binding.etState.text.toString().trim { it <= ' ' },
            binding.etZip.text.toString().trim { it <= ' ' }
        )
        // No request and no loader here; whoever supplied the callback decides what happens next.
        checkoutAddress?.invoke(addressContainer)
    }

    private fun addNewAddress() {
        // The loader stays up until a response or error handler hides it.
        mLoader.show()
        val addAddress = GraphQLQuery.addNewAddress(
            shopifyToken = preferences.getAccessToken(),
            firstName = binding.etFirstName.text.toString().trim { it <= ' ' },
            lastName = binding.etLastName.text.toString().trim { it <= ' ' },
            address1 = binding.etAddress1.text.toString().trim { it <= ' ' },
            address2 = binding.etAddress2.text.toString().trim { it <= ' ' },
            company = binding.etCompany.text.toString().trim { it <= ' ' },
            city = binding.etCity.text.toString().trim { it <= ' ' },
            country = binding.etCountry.text.toString().trim { it <= ' ' },
            province = binding.etState.text.toString().trim { it <= ' ' },
            zipCode = binding.etZip.text.toString().trim { it <= ' ' },
            contactNumber = binding.etContact.text.toString().trim { it <= ' ' }
        )
        // The query object is rendered to text and then into a request body; email and the default
        // flag are not part of this mutation.
        mViewModel.createAddress(addAddress.toString().toGraphQLBody())
    }

    private fun updateAddress() {
        mLoader.show()
        // addressId must already have been set by fillAddressDetails.
        val updateAddress = GraphQLQuery.updateAddress(
            shopifyToken = preferences.getAccessToken(),
            addressId = ID(addressId),
            firstName = binding.etFirstName.text.toString().trim { it <= ' ' },
            lastName = binding.etLastName.text.toString().trim { it <= ' ' },
            address1 = binding.etAddress1.text.toString().trim { it <= ' ' },
            address2 = binding.etAddress2.text.toString().trim { it <= ' ' },
            company = binding.etCompany.text.toString().trim { it <= ' ' },
            city = binding.etCity.text.toString().trim { it <= ' ' },
            country = binding.etCountry.text.toString().trim { it <= ' ' },
            province = binding.etState.text.toString().trim { it <= ' ' },
            zipCode = binding.etZip.text.toString().trim { it <= ' ' },
            contactNumber = binding.etContact.text.toString().trim { it <= ' ' }
        )
        mViewModel.updateAddress(updateAddress.toString().toGraphQLBody())
    }

    internal fun handleCreateAddressResponse(response: CreateAddressData?) {
        mLoader.hide()
        // A null response or a null customerAddressCreate only hides the loader; no message or
        // callback follows.
        response?.let {
            val customerAddressCreate = it.customerAddressCreate
            customerAddressCreate?.let { data ->
                val userErrors = data.customerUserErrors
                if (userErrors != null) {
                    // Only the first user error is shown. An empty or absent error list counts as
                    // success: type 1, with the added message and the addAddress callback.
                    if (userErrors.isNotEmpty()) {
                        showSnackbar(binding.constraintLayout, userErrors[0].message)
                    } else {
                        startAddressListActivity(1)
                    }
                } else {
                    startAddressListActivity(1)
                }
            }
        }
    }

    internal fun handleUpdateAddressResponse(response: UpdateAddressData?) {
        mLoader.hide()
        // Null when the response or its update payload is null, and that case takes the success
        // path just like an empty list.
        val userErrors = response?.customerAddressUpdate?.customerUserErrors
        if (userErrors != null) {
            if (userErrors.isNotEmpty()) {
                showSnackbar(binding.constraintLayout, userErrors[0].message)
            } else if (binding.cbDefaultAddress.isChecked) {
                mLoader.show()
                val query = GraphQLQuery.updateDefaultAddressQuery(
                    shopifyToken = preferences.getAccessToken(),
                    addressId = ID(addressId)
                )
                mViewModel.updateDefaultAddress(query.toString().toGraphQLBody())
            } else {
                startAddressListActivity(0)
            }
        } else {
            startAddressListActivity(0)
        }
    }

    internal fun handleDefaultAddressResponse(response: Any?) {
        // The response content is ignored; reaching this point reports the update and the default
        // change as one successful update.
        mLoader.hide()
        startAddressListActivity(0)
    }

    // Recharge
    private fun updateAddressForRecharge() {
        // Uses the same positional trimming as the other request builders; email and the default
        // flag have no place in this request.
        val updateAddress = UpdateRechargeAddressRequest(
            firstName = binding.etFirstName.text.toString().trim { it <= ' ' },
            lastName = binding.etLastName.text.toString().trim { it <= ' ' },
            address1 = binding.etAddress1.text.toString().trim { it <= ' ' },
            address2 = binding.etAddress2.text.toString().trim { it <= ' ' },
            city = binding.etCity.text.toString().trim { it <= ' ' },
            province = binding.etState.text.toString().trim { it <= ' ' },
            country = binding.etCountry.text.toString().trim { it <= ' ' },
            zip = binding.etZip.text.toString().trim { it <= ' ' },
            company = binding.etCompany.text.toString().trim { it <= ' ' },
            phone = binding.etContact.text.toString().trim { it <= ' ' }
        )
        // As with checkout, there is no request or loader here; the callback receives the request
        // object.
        rechargeAddress?.invoke(updateAddress)
    }

    private fun startAddressListActivity(type: Int) {
        // Type 0 reports an update and calls the updateAddress callback property; any other value
        // reports an add and calls addAddress. Nothing is started here directly, and the snackbar
        // is skipped when the language text is null.
        if (type == 0) {
            showSnackbar(binding.constraintLayout, mLanguage?.addressUpdatedSuccessfully)
            updateAddress?.invoke()
        } else {
            showSnackbar(binding.constraintLayout, mLanguage?.addressAddedSuccessfully)
            addAddress?.invoke()
        }
    }

    internal fun handleAPIError(e: Throwable?){
        // A null throwable only hides the loader.
        mLoader.hide()
        e?.let { showSnackbar(binding.root, it.localizedMessage) }
    }

    private fun initViewListeners() {
        binding.apply {
            // Address 1 gets both a click relay and a touch relay. With autocomplete enabled, the
            // touch is consumed and turned into a click, so a tap opens autocomplete instead of
            // focusing the field.
            etAddress1.setOnClickListener(AddressReviewClickListener(this@AddUpdateAddressDialog, 0))
            etAddress1.setOnTouchListener(AddUpdateAddressTouchListener())

            ivClose.setOnClickListener(AddressFilterReviewClickListener(this@AddUpdateAddressDialog, 0))
            btnAddress.setOnClickListener(AddressImageReviewClickListener(this@AddUpdateAddressDialog, 0))

            // The country and state fields are never typed into: each touch ends in a click that
            // opens the picker.
            etCountry.setOnTouchListener(AddUpdateAddressTouchListenerB())
            etCountry.setOnClickListener { openCountryForm() }
            etState.setOnTouchListener(AddUpdateAddressTouchListenerC())
            etState.setOnClickListener { view -> openProvinceForm(view) }

            // Every change of the picker's search text, including each setText("") below, reruns
            // the filter and refreshes the adapter.
            constrainLayoutCountry.autoSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        filterCountryOrProvince(editable)
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                        // ignore
                    }

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        // ignore
                    }
                })
            constrainLayoutCountry.ivClearSearch.setOnClickListener(AddressDialogClickListener(this@AddUpdateAddressDialog, 0))
            constrainLayoutCountry.ivCloseDialog.setOnClickListener(AddressFilterClickListener(this@AddUpdateAddressDialog, 0))
        }
    }

    private fun initAddressEditTexts(){
        binding.apply {
            // IME action chain through the form; the email and phone-code fields are not part of
            // it, and Zip ends the chain by hiding the keyboard.
            etFirstName.setEditorActionListener { etLastName.requestFocus() }
            etLastName.setEditorActionListener { etCompany.requestFocus() }
            etCompany.setEditorActionListener { etContact.requestFocus() }
            etContact.setEditorActionListener { etAddress1.requestFocus() }
            etAddress1.setEditorActionListener { etAddress2.requestFocus() }
            etAddress2.setEditorActionListener { etCity.requestFocus() }
            etCity.setEditorActionListener { etZip.requestFocus() }
            etZip.setEditorActionListener { requireActivity().hideKeyboard() }
        }
    }

    private fun setupAddAddressState() {
        binding.apply {
            // A new address gets no default option in this state.
            cbDefaultAddress.beGone()
            labelDefaultAddress.beGone()
        }
        // May change defaultCountry and selectedCountryIndex, so it runs before the country field
        // is filled.
        setTestAddress()

        if (countryList.isNotEmpty()) {
            // Needs selectedCountryIndex to point into the list. The first province after sorting
            // is preselected, and the state row is hidden for countries without provinces.
            binding.etCountry.setText(countryList[selectedCountryIndex])
            getCurrentCountryProvinces()
            if(provinceList.isNotEmpty()){
                binding.etState.setText(provinceList[0])
            } else {
                binding.layoutState.beGone()
            }
        }
    }

    private fun setupCheckoutAddressState() {
        binding.apply {
            // Checkout also asks for an email, which validateAddressData then checks; otherwise
            // this setup matches the add state.
            btnAddress.setText(mLanguage?.saveContinue)
            etEmail.beVisible()
            labelEmail.beVisible()
            cbDefaultAddress.beGone()
            labelDefaultAddress.beGone()
        }
        setTestAddress()

        if (countryList.isNotEmpty()) {
            binding.etCountry.setText(countryList[selectedCountryIndex])
            getCurrentCountryProvinces()
            if(provinceList.isNotEmpty()){
                binding.etState.setText(provinceList[0])
            } else {
                binding.layoutState.beGone()
            }
        }
    }

    private fun setupUpdateAddressState(){
        // When an update text exists, it replaces the add text that setupLanguage put on the title
        // and button.
        mLanguage?.updateAddress?.let { binding.tvTitle.setText(it) }
        mLanguage?.updateAddress?.let { binding.btnAddress.setText(it) }
        // The casts hold because this runs only from the UpdateAddressGraphQL branch of
        // manageAddressState.
        val address = (addressState as UpdateAddressGraphQL).address
        val isDefaultAddress = (addressState as UpdateAddressGraphQL).isDefault
        fillAddressDetails(address)
        // Only a non-default address shows the checkbox that handleUpdateAddressResponse reads to
        // decide on the default mutation.
        if (isDefaultAddress) {
            binding.labelDefaultAddress.beVisible()
            binding.cbDefaultAddress.beGone()
        } else {
            binding.labelDefaultAddress.beGone()
            binding.cbDefaultAddress.beVisible()
        }

        // Country is matched case-insensitively and the first match wins; when none matches,
        // selectedCountryIndex keeps the default country's index set by getCountryAndProvinceData.
        for (index in countryList.indices) {
            if (countryList[index].equals(address.country, true)) {
                selectedCountryIndex = index
                break
            }
        }

        if(selectedCountryIndex != -1) {
            getCurrentCountryProvinces()

            // No break, so the last case-insensitive match wins; the field then takes the list's
            // spelling over the stored one.
            for (index in provinceList.indices) {
                if (provinceList[index].equals(address.province, true)) {
                    selectedProvinceIndex = index
                }
            }

            // When the stored province matches no entry, the whole state row is hidden, which also
            // removes it from validation.
            if (provinceList.isNotEmpty() && selectedProvinceIndex != -1) {
                binding.etState.setText(provinceList[selectedProvinceIndex])
            } else {
                binding.layoutState.beGone()
            }
        }
        removeZipFieldFromSpecificCountries()
    }

    private fun setupRechargeAddressState(){
        mLanguage?.updateAddress?.let { binding.tvTitle.setText(it) }
        mLanguage?.updateAddress?.let { binding.btnAddress.setText(it) }
        // The cast holds because this runs only from the AddressForRecharge branch of
        // manageAddressState.
        val address = (addressState as AddressForRecharge).address
        fillRechargeAddressDetails(address)

        for (index in countryList.indices) {
            if (countryList[index].equals(address.country, true)) {
                selectedCountryIndex = index
                break
            }
        }

        if(selectedCountryIndex != -1) {
            getCurrentCountryProvinces()

            for (index in provinceList.indices) {
                if (provinceList[index].equals(address.province, true)) {
                    selectedProvinceIndex = index
                }
            }

            // Unlike the update state, an unmatched province keeps the state row visible with the
            // text fillRechargeAddressDetails put there; the row is hidden only when the country
            // has no provinces.
            if (provinceList.isNotEmpty()) {
                if (selectedProvinceIndex != -1) {
                    binding.etState.setText(provinceList[selectedProvinceIndex])
                }
            } else {
                binding.layoutState.beGone()
            }
        }

        removeZipFieldFromSpecificCountries()
    }

    private fun fillRechargeAddressDetails(address: RechargeAddress) {
        binding.apply {
            // Recharge addresses have no default flag, so both default controls are hidden.
            cbDefaultAddress.beGone()
            labelDefaultAddress.beGone()

            etFirstName.setText(address.firstName)
            etLastName.setText(address.lastName)
            etCompany.setText(address.company)
            etContact.setText(address.phone)
            etAddress1.setText(address.address1)
            etAddress2.setText(address.address2)
            etCountry.setText(address.country)
            etState.setText(address.province)
            etCity.setText(address.city)
            etZip.setText(address.zip)
        }
    }

    //************ Validations Methods ************//

    private fun validateAddressData(){
        // Connectivity is checked first; with no connection, nothing else is validated.
        if(!Utils.checkConnection(requireContext())){
            showSnackbar(binding.root, BaseApplication.getLanguage()?.noInternetConnection)
            return
        }
        // Only checkout asks for an email; an empty value and one that fails
        // Patterns.EMAIL_ADDRESS produce the same message.
        if(addressState is AddressForCheckout) {
            if (TextUtils.isEmpty(binding.etEmail.text.toString().trim())) {
                binding.etEmail.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.email}")
                return
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches()) {
                binding.etEmail.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.email}")
                return
            }
        }
        when {
            // The first failing field, in this order, gets focus and a message; only when all pass
            // does the else branch submit. A true result from Utils.checkTextValue is treated as a
            // missing value.
            Utils.checkTextValue(binding.etFirstName.text.toString().trim { it <= ' ' }) -> {
                binding.etFirstName.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.firstName}")
            }
            Utils.checkTextValue(binding.etLastName.text.toString().trim { it <= ' ' }) -> {
                binding.etLastName.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.lastName}")
            }
            Utils.checkTextValue(binding.etContact.text.toString().trim { it <= ' ' }) -> {
                binding.etContact.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.contactNumber}")
            }
            Utils.checkTextValue(binding.etAddress1.text.toString().trim { it <= ' ' }) -> {
                binding.etAddress1.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.address1}")
            }
            Utils.checkTextValue(binding.etCountry.text.toString().trim { it <= ' ' }) -> {
                binding.etCountry.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.country}")
            }
            // State is required only while its row is visible, and zip only while its label is
            // visible, so countries whose rows are hidden by the province or zip rules skip those
            // checks.
            binding.layoutState.isVisible() && Utils.checkTextValue(binding.etState.text.toString().trim { it <= ' ' }) -> {
                binding.etState.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.stateText}")
            }
            Utils.checkTextValue(binding.etCity.text.toString().trim { it <= ' ' }) -> {
                binding.etCity.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.city}")
            }
            binding.labelZip.isVisible() && Utils.checkTextValue(binding.etZip.text.toString().trim { it <= ' ' }) -> {
                binding.etZip.requestFocus()
                showSnackbar(binding.constraintLayout, "${BaseApplication.getLanguage()?.validationPrefix} ${BaseApplication.getLanguage()?.zipText}")
            }
            else -> proceedWithAddressAPI()
        }
    }

    //************ Country Provinces Methods ************//

    private fun getCountryAndProvinceData(){
        // The bundled countries JSON is parsed with Gson, using CountryProvinceListType for the
        // generic list type; a null result becomes an empty list.
        val countriesJson = Utils.readFileFromResDirectory(requireContext(), R.raw.countries)
        countriesFromFile = BaseApplication.getGson().fromJson<ArrayList<CountryProvinceModel>>(
            countriesJson,
            CountryProvinceListType().type
        ) ?: arrayListOf()

        // Appends rather than replaces, so this must run once per view. selectedCountryIndex is
        // then the default country's index in the sorted list, or -1 when that name is absent.
        countryList.addAll(countriesFromFile.map { it.name })
        countryList.sort()

        selectedCountryIndex = countryList.indexOf(defaultCountry)
    }

    private fun setTestAddress(){
        // Prefills the form from trueCallerData only when that feature is on; otherwise the form
        // is left as it was.
        if(AppFeatures.isTrueCallerEnabled()) {
            binding.etEmail.setText(trueCallerData["email"])

            binding.etFirstName.setText(trueCallerData["firstName"])
            binding.etLastName.setText(trueCallerData["lastName"])
            binding.etAddress1.setText(trueCallerData["address1"])

            binding.etCity.setText(trueCallerData["city"])
            binding.etZip.setText(trueCallerData["zipCode"])

            val countryProvinceModel = arrayListOf<CountryProvinceModel>().apply {
                countriesFromFile.forEach {
                    // The country is found by its code2 equalling countryCode, case-sensitively;
                    // with no match, the name, phone code and country code fall back to India, +91
                    // and IN.
                    if (it.code2.equals(trueCallerData["countryCode"])) {
                        add(it)
                    }
                }
            }

            defaultCountry = countryProvinceModel.getOrNull(0)?.name ?: "India"

            var phoneNumber = trueCallerData["phone"]
            var phoneCode = countryProvinceModel.getOrNull(0)?.phoneCode ?: "+91"
            // Removes the dialling code from the phone: "+911234" with code "+91" becomes "1234".
            // replace removes every occurrence, not only a prefix.
            phoneNumber = phoneNumber?.replace(phoneCode, "")

            binding.etContact.setText(phoneNumber)
            binding.etCode.setDefaultCountryUsingNameCode(countryProvinceModel.getOrNull(0)?.code2 ?: "IN")

            // Reloads provinces with the index from before the next line; setupAddAddressState and
            // setupCheckoutAddressState reload them again once the new index is set.
            getCurrentCountryProvinces()
            selectedCountryIndex = countryList.indexOf(defaultCountry)
        }
    }

    private fun getCurrentCountryProvinces(){
        // Case-sensitive name match against the selected country; provinceList ends up empty for a
        // country with no states, which callers use to hide the state row.
        val currentCountry = arrayListOf<CountryProvinceModel>().apply{
            countriesFromFile.forEach {
                if(it.name.equals(countryList[selectedCountryIndex])){
                    add(it)
                }
            }
        }

        provinceList.clear()

        if(currentCountry.isNotEmpty()){
            provinceList.addAll(currentCountry[0].states?.map { it.name }.toArrayList())
        }

        provinceList.sort()
    }

    private fun filterCountryOrProvince(editable: Editable) {
        // Country mode: tempCountryList gets all countries for an empty query, or else those whose
        // names start with it, ignoring case. For Chad, Chile and China, typing "chi" leaves Chile
        // and China, and with China in the field the adapter marks position 1.
        if(isCountryOpen) {
            tempCountryList.clear()
            tempCountryList.addAll(if(editable.isEmpty()) countryList else arrayListOf<String>().apply {
                countryList.forEach {
                    if(it.startsWith(editable, true)){
                        add(it)
                    }
                }
            })
            tempCountryList.sort()
            countryAndProvinceAdapter?.setData(tempCountryList)
            countryAndProvinceAdapter?.apply {
                // With an empty query the full list is shown, so the stored index is valid; when
                // filtered, the position is looked up by the field's text and is -1 if that
                // country is filtered out.
                updateSelection(selectedPos = if(editable.isEmpty()) selectedCountryIndex else tempCountryList.indexOf(binding.etCountry.text.toString()))
            }
        } else {
            // Province mode rebuilds provinceList from the file on each change, so the shared list
            // holds only the filtered names until an empty query or updateProvinceSelection
            // restores it.
            provinceList.clear()
            val currentCountry = arrayListOf<CountryProvinceModel>().apply {
                countriesFromFile.forEach {
                    if (it.name.equals(countryList[selectedCountryIndex])) {
                        add(it)
                    }
                }
            }
            if (currentCountry.isNotEmpty()) {
                val provinceListTemp = currentCountry[0].states?.map { state -> state.name }.toArrayList()
                if(editable.isEmpty()) {
                    provinceList.addAll(provinceListTemp)
                } else {
                    provinceList.addAll(arrayListOf<String>().apply {
                        provinceListTemp.forEach {
                            if(it.startsWith(editable, true)){
                                add(it)
                            }
                        }
                    })
                }
            }
            provinceList.sort()
            countryAndProvinceAdapter?.setData(provinceList)
            countryAndProvinceAdapter?.apply {
                // Follows the same index rule as the country branch, using the state field's text.
                updateSelection(selectedPos = if(editable.isEmpty()) selectedProvinceIndex else provinceList.indexOf(binding.etState.text.toString()))
            }
        }
    }

    //************ Country Form Methods ************//

    private fun openCountryForm() {
        // The flag, title and layoutAnimation come before the new adapter, so the search clear
        // inside layoutAnimation runs the country filter on whichever adapter is set at that
        // moment.
        Utils.hideKeyBoard(requireContext(), binding.labelCountry)
        isCountryOpen = true
        singleTap = true
        binding.constrainLayoutCountry.tvTitle.text = mLanguage?.country
        layoutAnimation()
        // A new adapter is created on each opening, starting from the current country index.
        countryAndProvinceAdapter = CountryAndProvinceAdapter(selectedCountryIndex, UpdateCountrySelectionFunction(this))
        binding.constrainLayoutCountry.listCountries.adapter = countryAndProvinceAdapter
        // This clear fires the TextWatcher with an empty query, and that filter call is the only
        // place where setData gives the new adapter its rows.
        binding.constrainLayoutCountry.autoSearch.setText("")
        if(selectedCountryIndex != -1) {
            // Skipped for -1; the scroll is posted with a delay rather than run at once.
            binding.constrainLayoutCountry.listCountries.postDelayed({
                binding.constrainLayoutCountry.listCountries.smoothScrollToPosition(selectedCountryIndex)
                }, 250)
        }
        // For countries, the no-data text is shown only when a language text for it exists.
        if(countryList.isNotEmpty()){
            binding.constrainLayoutCountry.textViewNoData.beGone()
        } else {
            mLanguage?.let {
                if(it.noCountryFound != null){
                    binding.constrainLayoutCountry.textViewNoData.beVisible()
                    binding.constrainLayoutCountry.textViewNoData.text = it.noCountryFound
                }
            }
        }
    }

    private fun openProvinceForm(view: View) {
        Utils.hideKeyBoard(requireContext(), view)
        // Province mode is set before layoutAnimation, so its search clear runs the province
        // filter, which also refills provinceList for the current country before the empty check
        // below.
        isCountryOpen = false
        binding.constrainLayoutCountry.tvTitle.text = mLanguage?.stateText
        layoutAnimation()
        singleTap = true
        countryAndProvinceAdapter = CountryAndProvinceAdapter(selectedProvinceIndex, UpdateProvinceSelectionFunction(this))
        binding.constrainLayoutCountry.listCountries.adapter = countryAndProvinceAdapter
        binding.constrainLayoutCountry.autoSearch.setText("")
        if(selectedProvinceIndex != -1) {
            binding.constrainLayoutCountry.listCountries.postDelayed({
                binding.constrainLayoutCountry.listCountries.smoothScrollToPosition(selectedProvinceIndex)
            }, 250)
        }
        // Unlike the country picker, the no-data view is shown even when no language text exists.
        if(provinceList.isNotEmpty()){
            binding.constrainLayoutCountry.textViewNoData.beGone()
        } else {
            mLanguage?.let {
                if(it.noProvincesFound != null){
                    binding.constrainLayoutCountry.textViewNoData.text = it.noProvincesFound
                }
            }
            binding.constrainLayoutCountry.textViewNoData.beVisible()
        }
    }

    private fun initViews() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
        // fallback applies only when the font or its colour is null.
        binding.etCode.setContentColor(Color.parseColor(BaseApplication.getAppBodyFont()?.textColor ?: "#333333"))

        binding.cbDefaultAddress.setTextFontSizeColor(
            requireContext(),
            BaseApplication.getAppBodyFont()
        )
    }

    //************ Adapter Click Listeners ************//

    internal fun updateCountrySelection(selectedPos: String) {
        // Only the first selection after opening counts. The chosen name is looked up in the full
        // countryList, so its position in the filtered adapter does not matter.
        if(singleTap) {
            singleTap = false
            selectedCountryIndex = countryList.indexOf(selectedPos)
            binding.etCountry.setText(countryList[selectedCountryIndex])
            removeZipFieldFromSpecificCountries()
            countryAndProvinceAdapter?.updateSelection(selectedPos = selectedCountryIndex)
            // Changing country resets the province: the list is rebuilt for the new country and
            // its first entry selected, or the state row is hidden when the country has none.
            selectedProvinceIndex = -1
            provinceList.clear()
            binding.etState.setText("")

            // Closes the panel while isCountryOpen is still true, so its search clear refreshes
            // the country adapter.
            layoutAnimation()

            val currentCountry = arrayListOf<CountryProvinceModel>().apply {
                countriesFromFile.forEach {
                    if (it.name.equals(countryList[selectedCountryIndex])) {
                        add(it)
                    }
                }
            }
            val provinceListTemp = currentCountry[0].states?.map { state -> state.name }.toArrayList()
            provinceList.addAll(provinceListTemp)
            provinceList.sort()

            if (provinceList.isNotEmpty()) {
                binding.layoutState.beVisible()
                selectedProvinceIndex = 0
                binding.etState.setText(provinceList[selectedProvinceIndex])
            } else {
                binding.layoutState.beGone()
            }
        }
    }

    private fun layoutAnimation(){
        // Toggles between the picker panel and the form, showing whichever is hidden and hiding
        // the other; the search clear at the end fires the filter every time.
        if(binding.constrainLayoutCountry.mainLayout.isHidden()) {
            binding.constrainLayoutCountry.mainLayout.beVisible()
            binding.scrollView.beGone()
        } else {
            binding.constrainLayoutCountry.mainLayout.beGone()
            binding.scrollView.beVisible()
        }
        binding.constrainLayoutCountry.autoSearch.setText("")
    }

    internal fun updateProvinceSelection(selectedPos: String) {
        if(singleTap) {
            singleTap = false

            // Rebuilt because a search may have left only filtered names in provinceList, and the
            // index must point into the full sorted list.
            val currentCountry = arrayListOf<CountryProvinceModel>().apply {
                countriesFromFile.forEach {
                    if (it.name.equals(countryList[selectedCountryIndex])) {
                        add(it)
                    }
                }
            }

            provinceList.clear()
            if (currentCountry.isNotEmpty()) {
                val provinceListTemp = currentCountry[0].states?.map { state -> state.name }.toArrayList()
                provinceList.addAll(provinceListTemp)
            }

            provinceList.sort()

            // The chosen name is found in the full list, so its position in the filtered adapter
            // plays no part.
            selectedProvinceIndex = provinceList.indexOf(selectedPos)
            // Closes the panel; its search clear runs the province filter with an empty query,
            // which refills provinceList in the same way.
            layoutAnimation()
            countryAndProvinceAdapter?.updateSelection(selectedProvinceIndex)
            binding.etState.setText(provinceList[selectedProvinceIndex])
        }
    }

    //************ Box Click Listeners ************//

    private fun clearSearchText() {
        binding.constrainLayoutCountry.autoSearch.setText("")
    }

    private fun dismissOnClick() {
        dismiss()
    }

    private fun onValidateClick() {
        validateAddressData()
    }

    private fun onAutoCompleteClick() {
        // With autocomplete off, the click only focuses Address 1 for typing.
        if (AppFeatures.isAutoCompleteEnable()) {
            startGoogleAutocomplete?.invoke()
        } else {
            binding.etAddress1.requestFocus()
        }
    }

    fun destroyGoogleAutocomplete(){
        // Drops the autocomplete callback; later Address 1 clicks with the feature on then do
        // nothing.
        startGoogleAutocomplete = null
    }

    fun isShowing(): Boolean {
        // False when no dialog has been created yet.
        return dialog?.isShowing ?: false
    }

    /**
     * The click forwarders take the dialog as a parameter, so from the companion they can reach
     * its private methods.
     */
    companion object {
        /** Address 1's touch (relay AddUpdateAddressTouchListener). */
        @JvmStatic
        fun onAutoCompleteTouch(view: View, event: MotionEvent): Boolean {
            if(AppFeatures.isAutoCompleteEnable()) {
                consumeTouch(view, event)
                return true
            }
            // With autocomplete off, the touch is left to the EditText, which focuses it and opens
            // the keyboard as usual.
            return false
        }

        /** The country field's touch (relay AddUpdateAddressTouchListenerB). */
        @JvmStatic
        fun performClickOnTouch(view: View, event: MotionEvent): Boolean {
            // Always consumed, so a tap never gives the country field focus or shows the keyboard.
            consumeTouch(view, event)
            return true
        }

        /**
         * The state field's touch (relay AddUpdateAddressTouchListenerC), and the step of both
         * above. performClick runs only on ACTION_UP, so one tap gives one click; the down and move
         * events are consumed too.
         */
        @JvmStatic
        fun consumeTouch(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
            }
            return true
        }

        /** A click that does nothing (relay AddUpdateAddressClickListener). */
        @JvmStatic
        fun ignoreClick(view: View) {
        }

        /** The picker's clear-search icon (relay AddressDialogClickListener, selector 0). */
        @JvmStatic
        fun clearSearchText(dialog: AddUpdateAddressDialog, view: View) = dialog.clearSearchText()

        /** The picker's close icon (relay AddressFilterClickListener, selector 0). */
        @JvmStatic
        fun toggleLayoutAnimation(dialog: AddUpdateAddressDialog, view: View) = dialog.layoutAnimation()

        /** The dialog's close icon (relay AddressFilterReviewClickListener, selector 0). */
        @JvmStatic
        fun dismissOnClick(dialog: AddUpdateAddressDialog, view: View) = dialog.dismissOnClick()

        /** The save button (relay AddressImageReviewClickListener, selector 0). */
        @JvmStatic
        fun onValidateClick(dialog: AddUpdateAddressDialog, view: View) = dialog.onValidateClick()

        /** Address 1's click (relay AddressReviewClickListener, selector 0). */
        @JvmStatic
        fun onAutoCompleteClick(dialog: AddUpdateAddressDialog, view: View) = dialog.onAutoCompleteClick()
    }

    /**
     * Collects the state and callbacks, copies them into a new dialog in build, and show adds that
     * dialog with the class's simple name as the tag. show returns null and shows nothing when the
     * context is not a FragmentActivity.
     */
    class Builder(context: Context) {
        private val manager: FragmentManager? = if (context is FragmentActivity) context.supportFragmentManager else null

        private var addressStateBuilder: AddressState = AddAddressGraphQL
        private var onAddAddress: (() -> Unit)? = null
        private var onUpdateAddress: (() -> Unit)? = null
        private var onCheckoutAddress: ((AddAddressContainer) -> Unit)? = null
        private var onRechargeAddress: ((UpdateRechargeAddressRequest) -> Unit)? = null
        private var onStartGoogleAutocomplete: (() -> Unit)? = null

        private var trueCallerData = hashMapOf<String, String>()

        fun onAddAddress(listener: () -> Unit): Builder {
            onAddAddress = listener
            return this
        }

        fun onAddCheckoutAddress(listener: ((AddAddressContainer) -> Unit)): Builder {
            onCheckoutAddress = listener
            return this
        }

        fun onStartGoogleAutocomplete(listener: (() -> Unit)): Builder {
            onStartGoogleAutocomplete = listener
            return this
        }

        fun onUpdateAddress(listener: () -> Unit): Builder {
            onUpdateAddress = listener
            return this
        }

        fun onUpdateRechargeAddress(listener: (UpdateRechargeAddressRequest) -> Unit): Builder {
            onRechargeAddress = listener
            return this
        }

        fun setAddressState(state: AddressState): Builder {
            addressStateBuilder = state
            return this
        }

        fun passTrueCallerData(trueCallerData: HashMap<String, String>): Builder {
            this.trueCallerData = trueCallerData
            return this
        }

        /**
         * Settings are written straight into fields of the new instance rather than into fragment
         * arguments, so they live only on this instance.
         */
        fun build(): AddUpdateAddressDialog {
            val dialog = AddUpdateAddressDialog()
            dialog.addressState = addressStateBuilder
            dialog.addAddress = onAddAddress
            dialog.updateAddress = onUpdateAddress
            dialog.checkoutAddress = onCheckoutAddress
            dialog.rechargeAddress = onRechargeAddress
            dialog.startGoogleAutocomplete = onStartGoogleAutocomplete
            dialog.trueCallerData = trueCallerData
            return dialog
        }

        fun show(): AddUpdateAddressDialog? {
            var dialog: AddUpdateAddressDialog? = null
            manager?.let {
                dialog = build()
                dialog?.show(it, AddUpdateAddressDialog::class.java.simpleName)
            }
            return dialog
        }
    }
}
