package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.UpSellCrossSellProducts
import x8.a_2
import java.util.ArrayList

/**
 * The type argument is fixed in a subclass declaration, so it survives erasure.
 */
class UpSellCrossSellProductsType : a_2<ArrayList<UpSellCrossSellProducts>>()
