/*
 * Captures ArrayList<CartModel> as a runtime type so Gson can deserialize cart lists.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartAdapterCartListTypeToken : TypeToken<ArrayList<CartModel>>()
