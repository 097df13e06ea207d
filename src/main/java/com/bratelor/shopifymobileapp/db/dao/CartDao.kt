/*
 * Keeps the cart lines in SQLite. Each public method runs one statement: insert and update go
 * through toValues, and reads map rows back through toModel. Every write then calls changed, so
 * TableLiveData readers of TABLE query again. The database is fetched from the provider on each
 * use, and notification runs on the writing thread after the statement ends.
 */
package com.bratelor.shopifymobileapp.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.db.provider.DatabaseProvider

/**
 * SQL of the table "cart". A line is matched by variant, properties and propertiesPrice (and the
 * selling plan where given); "IS ?" makes a null value match a null column.
 */
class CartDao(private val databaseProvider: DatabaseProvider) {

    private val db get() = databaseProvider.database

    fun insert(model: CartModel): Long {
        // toValues leaves id out while it is 0, so SQLite hands out the next AUTOINCREMENT id; a
        // nonzero id replaces the row that already has it.
        val id = db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, model.toValues())
        // Written back so later update and delete calls on this model find its row.
        model.id = id
        changed()
        return id
    }

    /** Writes every column of the line with the model's id. */
    fun update(model: CartModel) {
        // A model with id 0 has never been inserted and matches no row, since AUTOINCREMENT ids
        // start at 1; nothing is written, yet listeners are still told.
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, model.toValues(), "id = ?", arrayOf(model.id))
        changed()
    }

    fun delete(model: CartModel) {
        db.delete(TABLE, "id = ?", arrayOf(model.id))
        changed()
    }

    fun deleteAll() {
        // AUTOINCREMENT keeps its counter after this, so new lines still get larger ids and getAll
        // keeps adding order.
        db.delete(TABLE, null, null)
        changed()
    }

    fun getAll(): List<CartModel> =
        db.queryList("SELECT * FROM $TABLE ORDER BY id", emptyArray(), ::toModel)

    /**
     * A null variantId never matches, as proVariantId is NOT NULL, so the result is false.
     */
    fun exists(variantId: String?): Boolean =
        (db.queryInt("SELECT COUNT(*) FROM $TABLE WHERE proVariantId IS ?", arrayOf(variantId)) ?: 0) > 0

    /**
     * Unlike sumQuantity and quantity, the selling plan must match too; a null sellingPlanId
     * matches only lines without a plan.
     */
    fun exists(variantId: String?, properties: String?, propertiesPrice: String?, sellingPlanId: String?): Boolean =
        (db.queryInt(
            "SELECT COUNT(*) FROM $TABLE WHERE $MATCH_LINE AND sellingPlanId IS ?",
            arrayOf(variantId, properties, propertiesPrice, sellingPlanId)
        ) ?: 0) > 0

    /** Sum of the quantities of every matching line (any selling plan); 0 when none. */
    fun sumQuantity(variantId: String?, properties: String?, propertiesPrice: String?): Int =
        db.queryInt(
            "SELECT SUM(productQuantity) FROM $TABLE WHERE $MATCH_LINE",
            arrayOf(variantId, properties, propertiesPrice)
        ) ?: 0

    /** Quantity of the first matching line; 0 when none. */
    fun quantity(variantId: String?, properties: String?, propertiesPrice: String?): Int =
        db.queryInt(
            "SELECT productQuantity FROM $TABLE WHERE $MATCH_LINE ORDER BY id LIMIT 1",
            arrayOf(variantId, properties, propertiesPrice)
        ) ?: 0

    /**
     * Every matching line gets the new quantity, whatever its selling plan: lines with quantities
     * 2 (no plan) and 3 (plan P) both become 4, and sumQuantity then gives 8.
     */
    fun updateQuantity(variantId: String?, quantity: Int, properties: String?, propertiesPrice: String?) {
        val values = ContentValues().apply { put("productQuantity", quantity) }
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values, MATCH_LINE, arrayOf(variantId, properties, propertiesPrice))
        changed()
    }

    fun delete(variantId: String?, properties: String?, propertiesPrice: String?, sellingPlanId: String?) {
        db.delete(TABLE, "$MATCH_LINE AND sellingPlanId IS ?", arrayOf(variantId, properties, propertiesPrice, sellingPlanId))
        changed()
    }

    /** Total of all quantities, null for an empty cart. */
    fun totalQuantity(): Int? = db.queryInt("SELECT SUM(productQuantity) FROM $TABLE", emptyArray())

    /**
     * Listeners run synchronously here, so a TableLiveData observing this table queries again on
     * the writing thread before the write call returns.
     */
    private fun changed() = databaseProvider.notifyTableChanged(TABLE)

    private fun CartModel.toValues() = ContentValues().apply {
        if (id != 0L) put("id", id)
        put("productId", productId)
        put("proVariantId", proVariantId)
        put("productTitle", productTitle)
        put("proVariantTitle", proVariantTitle)
        put("productPrice", productPrice)
        put("productQuantity", productQuantity)
        put("productImage", productImage)
        put("productWeight", productWeight)
        put("handle", handle)
        put("vendor", vendor)
        put("productTags", productTags)
        put("collections", collections)
        put("properties", properties)
        put("propertiesPrice", propertiesPrice)
        put("sellingPlanId", sellingPlanId)
        // SQLite has no boolean type, so the flag is kept as 1 or 0 and toModel turns any nonzero
        // value back into true.
        put("isFreeGift", if (isFreeGift) 1 else 0)
        put("freeGift", freeGift)
        put("freeGiftMainId", freeGiftMainId)
        put("freeGiftMainVariantId", freeGiftMainVariantId)
    }

    private fun toModel(cursor: Cursor) = CartModel().apply {
        id = cursor.long("id")
        productId = cursor.string("productId")
        proVariantId = cursor.string("proVariantId") ?: ""
        productTitle = cursor.string("productTitle")
        proVariantTitle = cursor.string("proVariantTitle")
        productPrice = cursor.string("productPrice")
        productQuantity = cursor.int("productQuantity")
        productImage = cursor.string("productImage")
        // NULL stays null rather than 0.0, so an unknown weight is kept apart from zero.
        productWeight = cursor.doubleOrNull("productWeight")
        handle = cursor.string("handle")
        vendor = cursor.string("vendor")
        productTags = cursor.string("productTags")
        collections = cursor.string("collections")
        properties = cursor.string("properties")
        propertiesPrice = cursor.string("propertiesPrice")
        sellingPlanId = cursor.string("sellingPlanId")
        isFreeGift = cursor.int("isFreeGift") != 0
        freeGift = cursor.string("freeGift")
        freeGiftMainId = cursor.string("freeGiftMainId")
        freeGiftMainVariantId = cursor.string("freeGiftMainVariantId")
    }

    companion object {
        const val TABLE = "cart"
        /**
         * Binds three arguments in this order; callers append sellingPlanId after them.
         */
        private const val MATCH_LINE = "proVariantId IS ? AND properties IS ? AND propertiesPrice IS ?"
        /**
         * No unique key covers the match columns, so the table itself does not stop two rows for
         * the same line; AUTOINCREMENT never reuses ids, which keeps ORDER BY id in adding order.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "productId TEXT, " +
            "proVariantId TEXT NOT NULL, " +
            "productTitle TEXT, " +
            "proVariantTitle TEXT, " +
            "productPrice TEXT, " +
            "productQuantity INTEGER NOT NULL DEFAULT 0, " +
            "productImage TEXT, " +
            "productWeight REAL, " +
            "handle TEXT, " +
            "vendor TEXT, " +
            "productTags TEXT, " +
            "collections TEXT, " +
            "properties TEXT, " +
            "propertiesPrice TEXT, " +
            "sellingPlanId TEXT, " +
            "isFreeGift INTEGER NOT NULL DEFAULT 0, " +
            "freeGift TEXT, " +
            "freeGiftMainId TEXT, " +
            "freeGiftMainVariantId TEXT)"
    }
}
