package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostFilterValue
import java.util.ArrayList
import x8.a_2

/**
 * Fixes the type argument to ArrayList<BoostFilterValue> and adds no members.
 */
class BoostFilterValueListType : a_2<ArrayList<BoostFilterValue>>() {}
