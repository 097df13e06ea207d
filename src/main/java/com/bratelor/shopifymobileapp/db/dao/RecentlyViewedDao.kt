/*
 * Keeps a short product history. insert removes the product's earlier row, adds a new one with a
 * larger id, trims to the newest rows, then tells listeners once; getAll reads newest first.
 */
package com.bratelor.shopifymobileapp.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed
import com.bratelor.shopifymobileapp.db.provider.DatabaseProvider

/** SQL of the table "recently_viewed": one row per product, the latest view has the largest id. */
class RecentlyViewedDao(private val databaseProvider: DatabaseProvider) {

    private val db get() = databaseProvider.database

    /** Moves the product to the front (a new row replaces its old one) and keeps the last [limit] rows. */
    fun insert(item: RecentlyViewed, limit: Int) {
        // Deleting first means the new row gets an id larger than every other, which is what puts
        // it at the front.
        db.delete(TABLE, "productId = ?", arrayOf(item.productId))
        val values = ContentValues().apply {
            put("productId", item.productId)
            put("title", item.title)
            put("image", item.image)
            put("vendor", item.vendor)
            put("currentPrice", item.currentPrice)
            put("oldPrice", item.oldPrice)
        }
        item.id = db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
        // Keeps the rows with the limit largest ids: with limit 10 and 11 rows, the one with the
        // smallest id goes; limit 0 removes every row, the new one included.
        db.delete(TABLE, "id NOT IN (SELECT id FROM $TABLE ORDER BY id DESC LIMIT ?)", arrayOf(limit))
        changed()
    }

    /** Latest first. */
    fun getAll(): List<RecentlyViewed> =
        db.queryList("SELECT * FROM $TABLE ORDER BY id DESC", emptyArray(), ::toModel)

    fun deleteAll() {
        db.delete(TABLE, null, null)
        changed()
    }

    private fun changed() = databaseProvider.notifyTableChanged(TABLE)

    private fun toModel(cursor: Cursor) = RecentlyViewed(
        productId = cursor.string("productId") ?: "",
        title = cursor.string("title"),
        image = cursor.string("image"),
        vendor = cursor.string("vendor"),
        currentPrice = cursor.string("currentPrice"),
        oldPrice = cursor.string("oldPrice"),
    ).apply { id = cursor.long("id") }

    companion object {
        const val TABLE = "recently_viewed"
        /**
         * AUTOINCREMENT never reuses a deleted id, so a new view always sorts after older ones.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "productId TEXT NOT NULL UNIQUE, " +
            "title TEXT, " +
            "image TEXT, " +
            "vendor TEXT, " +
            "currentPrice TEXT, " +
            "oldPrice TEXT)"
    }
}
