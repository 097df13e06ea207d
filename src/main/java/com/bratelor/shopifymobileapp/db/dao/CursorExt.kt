package com.bratelor.shopifymobileapp.db.dao

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs a query whose values are bound to its "?" marks (null included) and maps every row. */
internal fun <T> SupportSQLiteDatabase.queryList(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> =
    query(SimpleSQLiteQuery(sql, args)).use { cursor ->
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows.add(map(cursor))
        rows
    }

/** First column of the first row as an Int, or null when there is no row or the value is NULL. */
internal fun SupportSQLiteDatabase.queryInt(sql: String, args: Array<Any?>): Int? =
    query(SimpleSQLiteQuery(sql, args)).use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
    }

internal fun Cursor.string(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.doubleOrNull(column: String): Double? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getDouble(it) }
