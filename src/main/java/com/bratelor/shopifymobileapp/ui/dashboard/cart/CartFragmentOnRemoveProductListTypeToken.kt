/*
 * TypeToken giving Gson the ArrayList<CartModel?> type for parsing cart lists.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentOnRemoveProductListTypeToken : TypeToken<ArrayList<CartModel?>>()
