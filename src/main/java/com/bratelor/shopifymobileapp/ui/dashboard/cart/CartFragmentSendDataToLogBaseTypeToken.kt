/*
 * Captures Array<String> as a runtime type so Gson can parse string arrays.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken

class CartFragmentSendDataToLogBaseTypeToken : TypeToken<Array<String>>()
