/*
 * Gives Gson the Array<String> type for parsing JSON string arrays.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.reflect.TypeToken

internal class SendDataToLogBaseTypeToken : TypeToken<Array<String>>()
