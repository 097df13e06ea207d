/*
 * Lists the kinds of screen, from the home tab to the account page, and exposes all seven
 * constants as an EnumEntries list through getEntries.
 */
package com.bratelor.shopifymobileapp.ui.customSections;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageType {
    HomeTab,
    CustomPage,
    ProductPage,
    CollectionPage,
    CategoriesPage,
    CartPage,
    AccountPage;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PageType> getEntries() {
        return $ENTRIES;
    }
}
