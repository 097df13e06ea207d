/*
 * Gson type token that keeps the generic type of a nullable ArrayList of nullable strings.
 */
package com.bratelor.shopifymobileapp.ui.cart

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class IsOrderLimitFulfilledToken : TypeToken<ArrayList<String?>?>()
