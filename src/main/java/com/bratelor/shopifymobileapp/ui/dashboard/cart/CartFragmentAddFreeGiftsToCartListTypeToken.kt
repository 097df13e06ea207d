/*
 * Captures the generic ArrayList<CartModel?> type so Gson can deserialize cart lists.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentAddFreeGiftsToCartListTypeToken : TypeToken<ArrayList<CartModel?>>()
