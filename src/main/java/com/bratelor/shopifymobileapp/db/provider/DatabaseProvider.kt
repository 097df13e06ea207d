package com.bratelor.shopifymobileapp.db.provider

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bratelor.shopifymobileapp.db.dao.CartDao
import com.bratelor.shopifymobileapp.db.dao.DownloadItemsDao
import com.bratelor.shopifymobileapp.db.dao.RecentlyViewedDao
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens the app's SQLite database on the device and tells listeners which table a write changed.
 * Plain SQLite has no main-thread rule, so the screens may read and write from any thread.
 */
class DatabaseProvider(context: Context) {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context.applicationContext)
            .name(DATABASE_NAME)
            .callback(Schema())
            .build()
    )

    private val tableListeners = CopyOnWriteArrayList<(String) -> Unit>()

    val database: SupportSQLiteDatabase
        get() = helper.writableDatabase

    fun addTableListener(listener: (String) -> Unit) {
        tableListeners.add(listener)
    }

    fun removeTableListener(listener: (String) -> Unit) {
        tableListeners.remove(listener)
    }

    /** Called by the DAOs after each write. */
    fun notifyTableChanged(table: String) {
        tableListeners.forEach { it(table) }
    }

    private class Schema : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(CartDao.CREATE_TABLE)
            db.execSQL(RecentlyViewedDao.CREATE_TABLE)
            db.execSQL(DownloadItemsDao.CREATE_TABLE)
        }

        // Only one version exists so far; a new one rebuilds the tables.
        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            db.execSQL("DROP TABLE IF EXISTS ${CartDao.TABLE}")
            db.execSQL("DROP TABLE IF EXISTS ${RecentlyViewedDao.TABLE}")
            db.execSQL("DROP TABLE IF EXISTS ${DownloadItemsDao.TABLE}")
            onCreate(db)
        }
    }

    companion object {
        const val DATABASE_NAME = "shopify_mobile_app.db"
        const val DATABASE_VERSION = 1
    }
}
