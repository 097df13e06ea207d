/*
 * Carries the full ArrayList<CartModel?> type into Gson, which generic erasure would otherwise
 * lose.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentAddToCartFreeGiftTypeToken : TypeToken<ArrayList<CartModel?>>()
