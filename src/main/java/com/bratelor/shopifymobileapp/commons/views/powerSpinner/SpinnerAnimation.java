/*
 * Lists the spinner's animation styles, each carrying a fixed int code from 0 to 3 in declaration
 * order, plus a cached entries list that getEntries returns for iteration.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpinnerAnimation {
    DROPDOWN(0),
    FADE(1),
    BOUNCE(2),
    NORMAL(3);

    private final int value;

    public static EnumEntries<SpinnerAnimation> getEntries() {
        return ENTRIES;
    }

    SpinnerAnimation(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final EnumEntries<SpinnerAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
