package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import xb.a_2;

public enum SpinnerGravity {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    /**
     * Equals ordinal() today, 0 to 3, but is stored apart, so reordering constants keeps each
     * value.
     */
    private final int value;

    public static a_2<SpinnerGravity> getEntries() {
        return ENTRIES;
    }

    SpinnerGravity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Built from values() after the constants exist, so entries follow declaration order.
     */
    private static final a_2 ENTRIES = xb.b_2.a(values());
}
