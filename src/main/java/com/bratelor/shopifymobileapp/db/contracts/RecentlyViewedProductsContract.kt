package com.bratelor.shopifymobileapp.db.contracts

import androidx.lifecycle.LiveData
import com.bratelor.shopifymobileapp.db.dao.RecentlyViewedDao
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.db.provider.DaoProvider
import com.bratelor.shopifymobileapp.db.provider.TableLiveData

/** Products the user opened, latest first, kept to the last [MAX_PRODUCTS]. */
class RecentlyViewedProductsContract(daoProvider: DaoProvider) {

    private val recentlyViewedDao = daoProvider.recentlyViewedDao

    /** The stored products, latest first, read again after every change. */
    val recentlyViewedProducts: LiveData<List<RecentlyViewed>> =
        TableLiveData(daoProvider.databaseProvider, RecentlyViewedDao.TABLE) { recentlyViewedDao.getAll() }

    fun getAllRecentlyViewedProducts(): List<RecentlyViewed> = recentlyViewedDao.getAll()

    /** Stores a view of the product; viewing it again moves it to the front. */
    fun insertProduct(product: RecentlyViewed) {
        recentlyViewedDao.insert(product, MAX_PRODUCTS)
    }

    fun deleteAll() {
        recentlyViewedDao.deleteAll()
    }

    companion object {
        const val MAX_PRODUCTS = 10
    }
}
