/*
 * A Gson TypeToken subclass that captures the generic type ArrayList of UpSellCrossSellProducts,
 * so that a JSON array can be deserialized into that list.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UpSellCrossSellProductsType : TypeToken<ArrayList<UpSellCrossSellProducts>>()
