/*
 * Builds a one-shot vibration of the given length in milliseconds at the device's default
 * amplitude.
 */
package com.bratelor.shopifymobileapp.commons.views.mediaPicker.utils;

import android.os.VibrationEffect;

public final class VibrationEffectFactory {

    public static VibrationEffect createOneShot(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
