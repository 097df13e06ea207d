package com.bratelor.shopifymobileapp.ui.address

import com.bratelor.shopifymobileapp.repository.models.responseModel.CountryProvinceModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass that fixes the type argument of TypeToken to ArrayList<CountryProvinceModel>.
 */
class CountryProvinceListType : TypeToken<ArrayList<CountryProvinceModel>>()
