package com.bratelor.shopifymobileapp.db.provider

import com.bratelor.shopifymobileapp.db.dao.CartDao
import com.bratelor.shopifymobileapp.db.dao.DownloadItemsDao
import com.bratelor.shopifymobileapp.db.dao.RecentlyViewedDao

/** Hands out one DAO per table, all on the same database. */
class DaoProvider(val databaseProvider: DatabaseProvider) {
    val cartDao = CartDao(databaseProvider)
    val recentlyViewedDao = RecentlyViewedDao(databaseProvider)
    val downloadItemsDao = DownloadItemsDao(databaseProvider)
}
