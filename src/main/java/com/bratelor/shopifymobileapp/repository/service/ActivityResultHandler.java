/*
 * Forwards each activity result to BaseActivity.handleStartForResult, along with the activity
 * given at construction.
 */
package com.bratelor.shopifymobileapp.repository.service;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bratelor.shopifymobileapp.ui.commons.BaseActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final Object activity;

    public ActivityResultHandler(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both casts throw ClassCastException unless the stored object is a BaseActivity and the
        // result is an ActivityResult.
        BaseActivity.handleStartForResult((BaseActivity) this.activity, (ActivityResult) obj);
    }
}
