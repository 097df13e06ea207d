/*
 * Gson TypeToken holding ArrayList<CartModel?> so parsed cart lists keep their element type.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentAddFreeGiftsToCartTypeToken : TypeToken<ArrayList<CartModel?>>()
