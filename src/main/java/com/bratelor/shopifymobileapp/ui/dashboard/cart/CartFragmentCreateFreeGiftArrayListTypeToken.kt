/*
 * Exposes ArrayList<CartModel?> as a reflectable type for Gson to build lists of cart models.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentCreateFreeGiftArrayListTypeToken : TypeToken<ArrayList<CartModel?>>()
