/*
 * Gson type token that keeps the generic type of a nullable String-keyed HashMap with nullable
 * values.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.reflect.TypeToken

class SaveCartProductToDraftOrderToken : TypeToken<java.util.HashMap<String?, Any?>?>()
