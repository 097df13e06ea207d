/*
 * Lists the four sides a spinner popup can be placed on, each with a fixed int code from 0 to 3 in
 * declaration order, and a cached entries list for iteration.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpinnerGravity {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    private final int value;

    public static EnumEntries<SpinnerGravity> getEntries() {
        return ENTRIES;
    }

    SpinnerGravity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final EnumEntries<SpinnerGravity> ENTRIES = EnumEntriesKt.enumEntries(values());
}
