/*
 * Stores download rows under the id the caller supplies and reads them back in id order. After
 * each write it tells the provider, so table listeners read again.
 */
package com.bratelor.shopifymobileapp.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.bratelor.shopifymobileapp.db.pojo.DownloadItems
import com.bratelor.shopifymobileapp.db.provider.DatabaseProvider

/** SQL of the table "download_items", keyed by the DownloadManager id. */
class DownloadItemsDao(private val databaseProvider: DatabaseProvider) {

    private val db get() = databaseProvider.database

    fun insert(item: DownloadItems) {
        val values = ContentValues().apply {
            // The id comes from the caller rather than SQLite; inserting an id that exists
            // replaces that whole row, because of CONFLICT_REPLACE.
            put("id", item.id)
            put("url", item.url)
            put("fileName", item.fileName)
            put("extension", item.extension)
            put("status", item.status)
            put("progress", item.progress)
            put("downloadedPath", item.downloadedPath)
            put("tag", item.tag)
        }
        db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values)
        databaseProvider.notifyTableChanged(TABLE)
    }

    fun getAll(): List<DownloadItems> =
        db.queryList("SELECT * FROM $TABLE ORDER BY id", emptyArray(), ::toModel)

    fun getAllByTag(tag: String): List<DownloadItems> =
        db.queryList("SELECT * FROM $TABLE WHERE tag = ? ORDER BY id", arrayOf(tag), ::toModel)

    fun getById(id: Long): DownloadItems? =
        db.queryList("SELECT * FROM $TABLE WHERE id = ?", arrayOf(id), ::toModel).firstOrNull()

    fun updateStatus(id: Long, status: Int) {
        // Only status changes; progress and the other columns stay, and an unknown id changes no
        // row.
        val values = ContentValues().apply { put("status", status) }
        db.update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values, "id = ?", arrayOf(id))
        databaseProvider.notifyTableChanged(TABLE)
    }

    private fun toModel(cursor: Cursor) = DownloadItems(
        id = cursor.long("id"),
        url = cursor.string("url") ?: "",
        fileName = cursor.string("fileName") ?: "",
        extension = cursor.string("extension") ?: "",
        status = cursor.int("status"),
        progress = cursor.int("progress"),
        downloadedPath = cursor.string("downloadedPath") ?: "",
        tag = cursor.string("tag"),
    )

    companion object {
        const val TABLE = "download_items"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
            "id INTEGER PRIMARY KEY, " +
            "url TEXT NOT NULL, " +
            "fileName TEXT NOT NULL, " +
            "extension TEXT NOT NULL, " +
            "status INTEGER NOT NULL, " +
            "progress INTEGER NOT NULL, " +
            "downloadedPath TEXT NOT NULL, " +
            "tag TEXT)"
    }
}
