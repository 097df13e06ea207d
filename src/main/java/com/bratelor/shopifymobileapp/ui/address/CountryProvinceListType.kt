package com.bratelor.shopifymobileapp.ui.address

import com.bratelor.shopifymobileapp.repository.models.responseModel.CountryProvinceModel
import x8.a_2

/**
 * Subclass that fixes the type argument of a_2 to ArrayList<CountryProvinceModel>.
 */
class CountryProvinceListType : a_2<ArrayList<CountryProvinceModel>>()
