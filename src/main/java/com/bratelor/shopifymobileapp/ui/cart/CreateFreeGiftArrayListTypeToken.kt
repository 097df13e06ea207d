/*
 * Hands Gson the element type so JSON arrays become CartModel lists.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal class CreateFreeGiftArrayListTypeToken : TypeToken<ArrayList<CartModel>>()
