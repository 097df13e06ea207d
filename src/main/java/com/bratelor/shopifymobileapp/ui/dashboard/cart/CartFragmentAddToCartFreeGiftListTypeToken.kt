/*
 * Subclassing TypeToken keeps ArrayList<CartModel?> available at runtime for Gson list parsing.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentAddToCartFreeGiftListTypeToken : TypeToken<ArrayList<CartModel?>>()
