/*
 * Shows one product option's values in a bottom sheet list, with the current value checked, and
 * reports the index the user picks. A caller fills a Builder and calls show, which builds the
 * fragment, copies the settings into its fields and adds it through the activity's fragment
 * manager. When the view is created, the title takes the option's translated name and the adapter
 * is set up. Picking a different row moves the check, calls the listener and closes the sheet,
 * while re-tapping the checked row does nothing.
 */
package com.bratelor.shopifymobileapp.ui.productVariant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyOptions
import com.bratelor.shopifymobileapp.databinding.BottomSheetSortingBinding

class DropDownVariantSelectionDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSortingBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!
    private var optionIndex = 0
    private var typeIndex = 0
    private var variantNames: ArrayList<String>? = arrayListOf()
    private var variantOption: ShopifyOptions? = null
    private var onVariantSelected: (Int) -> Unit = {}
    private fun setOptionsAdapter() {
        // Declared first as a nullable var so the click lambda can refer to the adapter it is
        // passed into.
        var sampleAdapter: DropDownVariantSelectionAdapter? = null
        sampleAdapter = DropDownVariantSelectionAdapter(variantNames ?: arrayListOf()) {
            // A null index, meaning the checked row was tapped again, is ignored and the sheet
            // stays open.
            it?.let {
                sampleAdapter?.updateTextData(it)
                onVariantSelected(it)
                dismiss()
            }
        }
        binding.apply {
            bottomSheetList.adapter = sampleAdapter
            bottomSheetList.layoutManager = LinearLayoutManager(requireContext())
        }
        // Puts the check on the row at optionIndex; for example, optionIndex 2 checks the third
        // name.
        sampleAdapter.updateTextData(optionIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetSortingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        variantOption?.let { options ->
            options.translatedName?.let {
                binding.tvSheetTitle.text = it
            }
        }
        setOptionsAdapter()
    }

    class Builder(context: Context) {
        /**
         * Null when the context is not a FragmentActivity, in which case show builds nothing and
         * returns null.
         */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private var variantNames: ArrayList<String>? = arrayListOf()
        private var optionIndex = 0
        private var typeIndex = 0
        private var variantOption: ShopifyOptions? = null
        private var onVariantSelected: (Int) -> Unit = {}

        fun optionsList(variantNames: ArrayList<String>?) = apply { this.variantNames = variantNames }
        fun setOptionIndexes(optionIndex: Int, typeIndex: Int) = apply { this.optionIndex = optionIndex;this.typeIndex = typeIndex }
        fun variantOption(variantOption: ShopifyOptions?) = apply { this.variantOption = variantOption }
        fun onVariantSelected(listener: (Int) -> Unit) = apply { this.onVariantSelected = listener }
        fun build() = DropDownVariantSelectionDialog().also {
            it.variantNames = variantNames
            it.variantOption = variantOption
            it.optionIndex = optionIndex
            it.typeIndex = typeIndex
            it.onVariantSelected = onVariantSelected
        }

        /**
         * Returns the dialog that was shown, or null without a fragment manager; the tag is the
         * class's simple name.
         */
        fun show() = manager?.let {
            build().also {
                it.show(manager, DropDownVariantSelectionDialog::class.java.simpleName)
            }
        }
    }
}
