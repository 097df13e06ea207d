/*
 * Reads the login route and the category collection from an Intent's extras with the class-typed
 * getSerializableExtra overload, which exists from API level 33 and returns null when the key is
 * absent.
 */
package com.bratelor.shopifymobileapp.ui.login;

import android.content.Intent;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryCollection;
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes;

import java.io.Serializable;

public final class LoginIntentExtras {
    public static Serializable getLoginRoute(Intent intent) {
        return intent.getSerializableExtra("loginRoute", LoginRoutes.class);
    }

    public static Serializable getCollection(Intent intent) {
        return intent.getSerializableExtra("collection", CategoryCollection.class);
    }
}
