/*
 * Anonymous-free TypeToken for ArrayList<CartModel?>, giving Gson the element type of cart lists.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.db.pojo.CartModel

class CartFragmentCreateDraftOrderRequestBodyTypeToken : TypeToken<ArrayList<CartModel?>>()
