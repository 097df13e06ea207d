/*
 * Maps a sort identifier such as "price_high_to_low" to four matching forms: a Storefront sort
 * key, a flag that is true for the descending member of each pair sharing a key, a position in
 * sortingList, and a hyphenated text form. All four functions recognise the same eight
 * identifiers. Null or unknown text makes each of them fall back to best-selling. The index from
 * getDefaultSortingIndex lines up with the order of sortingList, so getSortingList().get(index)
 * gives the matching CollectionSorting entry. Adding an option means editing all four switches and
 * the list at matching positions.
 */
package com.bratelor.shopifymobileapp.repository.models.sealedModels;

import com.shopify.buy3.Storefront;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CollectionSortingKt {
    /**
     * Eight options in a fixed order, at positions 0 to 7, which are the indices
     * getDefaultSortingIndex returns. For example "alpha_z_to_a" gives 3, and position 3 holds
     * ZtoA. Reordering this list without changing those indices would select the wrong entry.
     */
    private static final ArrayList<CollectionSorting> sortingList = CollectionsKt.arrayListOf(CollectionSorting.Featured.INSTANCE, CollectionSorting.BestSelling.INSTANCE, CollectionSorting.AtoZ.INSTANCE, CollectionSorting.ZtoA.INSTANCE, CollectionSorting.PriceLowToHigh.INSTANCE, CollectionSorting.PriceHighToLow.INSTANCE, CollectionSorting.DateNewToOld.INSTANCE, CollectionSorting.DateOldToNew.INSTANCE);

    /**
     * Starts from BEST_SELLING and replaces it only on an exact match. Opposite directions land on
     * one key: both price identifiers give PRICE, both alpha give TITLE and both date give
     * CREATED. The direction therefore has to come from getDefaultSortingBool.
     */
    public static final Storefront.ProductCollectionSortKeys getDefaultSortingValue(String str) {
        Storefront.ProductCollectionSortKeys productCollectionSortKeys = Storefront.ProductCollectionSortKeys.BEST_SELLING;
        if (str != null) {
            int hashCode = str.hashCode();
            switch (hashCode) {
                // The switch narrows by hashCode, then equals checks the exact text, because
                // unequal strings can share a hash. A hash match with different text returns the
                // default, and so does any hash not listed.
                case -2039872475:
                    if (!str.equals("date_old_to_new")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.CREATED;
                case -1632221195:
                    // The result of equals is not used here: whether or not the text matches, the
                    // answer is BEST_SELLING, the same as the default.
                    str.equals("best_selling");
                    return productCollectionSortKeys;
                case -1441004989:
                    if (!str.equals("alpha_z_to_a")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.TITLE;
                case -712868603:
                    if (!str.equals("price_low_to_high")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.PRICE;
                case -581076265:
                    if (!str.equals("price_high_to_low")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.PRICE;
                case -290659282:
                    if (!str.equals("featured")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.MANUAL;
                case 972546835:
                    if (!str.equals("date_new_to_old")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.CREATED;
                case 2138233557:
                    if (!str.equals("alpha_a_to_z")) {
                        return productCollectionSortKeys;
                    }
                    return Storefront.ProductCollectionSortKeys.TITLE;
                default:
                    return productCollectionSortKeys;
            }
        }
        return productCollectionSortKeys;
    }

    /**
     * Returns true only for "alpha_z_to_a", "price_high_to_low" and "date_new_to_old"; every other
     * identifier, null and unknown text give false. For example, "date_new_to_old" yields CREATED
     * with true, while "date_old_to_new" yields CREATED with false, so the flag is what tells the
     * two apart.
     */
    public static final boolean getDefaultSortingBool(String str) {
        boolean z = false;
        if (str != null) {
            switch (str.hashCode()) {
                case -2039872475:
                    if (str.equals("date_old_to_new")) {
                        return false;
                    }
                    break;
                case -1632221195:
                    str.equals("best_selling");
                    break;
                case -1441004989:
                    if (!str.equals("alpha_z_to_a")) {
                        break;
                    } else {
                        return true;
                    }
                case -712868603:
                    if (str.equals("price_low_to_high")) {
                        return false;
                    }
                    break;
                case -581076265:
                    if (!str.equals("price_high_to_low")) {
                        break;
                    } else {
                        return true;
                    }
                case -290659282:
                    if (str.equals("featured")) {
                        return false;
                    }
                    break;
                case 972546835:
                    if (!str.equals("date_new_to_old")) {
                        break;
                    } else {
                        return true;
                    }
                case 2138233557:
                    if (str.equals("alpha_a_to_z")) {
                        return false;
                    }
                    break;
            }
        }
        return z;
    }

    /**
     * Returns the identifier's position in sortingList, from 0 for "featured" to 7 for
     * "date_old_to_new". Null and unknown text give 1, the BestSelling entry, which matches the
     * best-selling fallback of the other three functions.
     */
    public static final int getDefaultSortingIndex(String str) {
        int i = 1;
        if (str != null) {
            switch (str.hashCode()) {
                case -2039872475:
                    if (!str.equals("date_old_to_new")) {
                        break;
                    } else {
                        i = 7;
                        break;
                    }
                case -1632221195:
                    str.equals("best_selling");
                    break;
                case -1441004989:
                    if (!str.equals("alpha_z_to_a")) {
                        break;
                    } else {
                        i = 3;
                        break;
                    }
                case -712868603:
                    if (!str.equals("price_low_to_high")) {
                        break;
                    } else {
                        i = 4;
                        break;
                    }
                case -581076265:
                    if (!str.equals("price_high_to_low")) {
                        break;
                    } else {
                        i = 5;
                        break;
                    }
                case -290659282:
                    if (!str.equals("featured")) {
                        break;
                    } else {
                        i = 0;
                        break;
                    }
                case 972546835:
                    if (!str.equals("date_new_to_old")) {
                        break;
                    } else {
                        i = 6;
                        break;
                    }
                case 2138233557:
                    if (!str.equals("alpha_a_to_z")) {
                        break;
                    } else {
                        i = 2;
                        break;
                    }
            }
        }
        return i;
    }

    /**
     * Returns a hyphenated form that joins field and direction, e.g. "price_high_to_low" gives
     * "price-descending" and "featured" gives "manual". Unlike getDefaultSortingValue, it keeps
     * the direction in the text itself, so no separate flag is needed.
     */
    public static final String getDefaultSortingValueAdmin(String str) {
        String str2 = "best-selling";
        if (str != null) {
            switch (str.hashCode()) {
                case -2039872475:
                    if (!str.equals("date_old_to_new")) {
                        return str2;
                    }
                    return "created-ascending";
                case -1632221195:
                    str.equals("best_selling");
                    return str2;
                case -1441004989:
                    if (!str.equals("alpha_z_to_a")) {
                        return str2;
                    }
                    return "title-descending";
                case -712868603:
                    if (!str.equals("price_low_to_high")) {
                        return str2;
                    }
                    return "price-ascending";
                case -581076265:
                    if (!str.equals("price_high_to_low")) {
                        return str2;
                    }
                    return "price-descending";
                case -290659282:
                    if (!str.equals("featured")) {
                        return str2;
                    }
                    return "manual";
                case 972546835:
                    if (!str.equals("date_new_to_old")) {
                        return str2;
                    }
                    return "created-descending";
                case 2138233557:
                    if (!str.equals("alpha_a_to_z")) {
                        return str2;
                    }
                    return "title-ascending";
                default:
                    return str2;
            }
        }
        return str2;
    }

    /**
     * Returns the shared list itself, not a copy. Any change a caller makes is seen by every later
     * caller and shifts the index mapping.
     */
    public static final ArrayList<CollectionSorting> getSortingList() {
        return sortingList;
    }
}
