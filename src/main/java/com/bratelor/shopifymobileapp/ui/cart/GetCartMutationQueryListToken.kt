/*
 * Gson type token that keeps the generic type of a nullable ArrayList of nullable CartModel
 * entries.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class GetCartMutationQueryListToken : TypeToken<ArrayList<CartModel?>?>()
