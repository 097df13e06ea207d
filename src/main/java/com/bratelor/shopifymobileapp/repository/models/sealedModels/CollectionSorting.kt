package com.bratelor.shopifymobileapp.repository.models.sealedModels

/** A sort option of the product list, with the label shown in the sort sheet. */
sealed class CollectionSorting(val title: String) {
    object Featured : CollectionSorting("Featured")
    object BestSelling : CollectionSorting("Best selling")
    object AtoZ : CollectionSorting("Alphabetically, A-Z")
    object ZtoA : CollectionSorting("Alphabetically, Z-A")
    object PriceLowToHigh : CollectionSorting("Price, low to high")
    object PriceHighToLow : CollectionSorting("Price, high to low")
    object DateNewToOld : CollectionSorting("Date, new to old")
    object DateOldToNew : CollectionSorting("Date, old to new")
}
