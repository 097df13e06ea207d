package com.bratelor.shopifymobileapp.db.contracts

import com.bratelor.shopifymobileapp.db.pojo.DownloadItems
import com.bratelor.shopifymobileapp.db.provider.DaoProvider

/** Rows of the files handed to DownloadManager (fonts), keyed by the manager's id. */
class DownloadItemsContract(daoProvider: DaoProvider) {

    private val downloadItemsDao = daoProvider.downloadItemsDao

    fun addItem(item: DownloadItems) {
        downloadItemsDao.insert(item)
    }

    fun getAllItems(): List<DownloadItems> = downloadItemsDao.getAll()

    fun getAllItemsByTag(tag: String): List<DownloadItems> = downloadItemsDao.getAllByTag(tag)

    /** The row of this download id, or null. */
    fun getItems(id: Long): DownloadItems? = downloadItemsDao.getById(id)

    fun updateDownloadStatusById(id: Long, status: Int) {
        downloadItemsDao.updateStatus(id, status)
    }
}
