/*
 * Gson TypeToken for the nullable LogBaseResponse type, used to deserialize that response.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseResponse

class CartFragmentInStorePickupLocalDeliveryTypeToken : TypeToken<LogBaseResponse?>()
