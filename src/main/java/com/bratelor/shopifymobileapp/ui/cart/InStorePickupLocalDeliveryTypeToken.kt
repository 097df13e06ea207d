package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.repository.models.responseModel.LogBaseResponse

/**
 * Supplies Gson with the LogBaseResponse type through a TypeToken subclass for response parsing.
 */
internal class InStorePickupLocalDeliveryTypeToken : TypeToken<LogBaseResponse>()
