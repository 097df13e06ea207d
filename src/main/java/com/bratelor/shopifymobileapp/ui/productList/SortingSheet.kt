package com.bratelor.shopifymobileapp.ui.productList

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bratelor.shopifymobileapp.databinding.BottomSheetSortingBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.CollectionSortingKt
import com.bratelor.shopifymobileapp.ui.productList.adapters.CollectionSortingAdapter

/**
 * The stored names of the sort options, in the order of CollectionSortingKt.getSortingList(); the
 * CollectionSortingKt functions turn a name into the Storefront sort key and direction or the
 * Admin / Boost sort string.
 */
val collectionSortingKeys = listOf(
    "featured", "best_selling", "alpha_a_to_z", "alpha_z_to_a",
    "price_low_to_high", "price_high_to_low", "date_new_to_old", "date_old_to_new",
)

/**
 * Shows the sort sheet (bottom_sheet_sorting) with the option at [selected] checked; choosing
 * another option closes the sheet and calls [onSelected] with its position.
 */
fun Activity.showSortingSheet(selected: Int, onSelected: (Int) -> Unit): BottomSheetDialog {
    val dialog = BottomSheetDialog(this)
    val binding = BottomSheetSortingBinding.inflate(layoutInflater)
    binding.tvSheetTitle.text = "Sort by"
    val adapter = CollectionSortingAdapter(CollectionSortingKt.getSortingList()) { position ->
        dialog.dismiss()
        position?.let(onSelected)
    }
    adapter.updateCollectionSorting(selected)
    binding.bottomSheetList.layoutManager = LinearLayoutManager(this)
    binding.bottomSheetList.adapter = adapter
    binding.ivLeftAction.setOnClickListener { dialog.dismiss() }
    binding.ivRightAction.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
    return dialog
}
