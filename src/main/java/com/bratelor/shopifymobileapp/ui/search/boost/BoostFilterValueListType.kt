/*
 * Keeps the full generic type ArrayList<BoostFilterValue> at runtime, so Gson can turn a JSON
 * array into a list of that element type.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterValue
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class BoostFilterValueListType : TypeToken<ArrayList<BoostFilterValue>>() {}
