/*
 * Enqueues file downloads through Android's DownloadManager, records each one in a database
 * through DownloadItemsContract, and reports progress to one listener on the main thread.
 * startDownloadingFile enqueues a request and stores a row with state 0. Later, the receiver from
 * getBroadcastReceiver reacts to status changes by querying DownloadManager for that id, then
 * marks the row 2 on success or 1 on failure before notifying the listener. The receiver is not
 * registered here, so completion callbacks arrive only once something registers it. Database work
 * runs on Dispatchers.IO and listener calls run on Dispatchers.Main, both in the injected scope.
 */
package com.bratelor.shopifymobileapp.commons.download

import android.app.DownloadManager
import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import com.bratelor.shopifymobileapp.commons.download.broadcast_receiver.DownloadManagerBroadcastListener
import com.bratelor.shopifymobileapp.commons.download.broadcast_receiver.DownloadManagerBroadcastReceiver
import com.bratelor.shopifymobileapp.commons.download.model.Error
import com.bratelor.shopifymobileapp.commons.download.model.Item
import com.bratelor.shopifymobileapp.db.contracts.DownloadItemsContract
import com.bratelor.shopifymobileapp.db.pojo.DownloadItems
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Downloader(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val downloadItemsContract: DownloadItemsContract,
    private val scope: CoroutineScope
) {

    interface DownloaderListener {
        fun onFileDownloadStarted(downloadId: Long, path: String)
        fun onFileDownloaded(downloadId: Long, path: String)
        fun onFileDownloadError(downloadId: Long, error: Error)
    }

    private val DOWNLOAD_SUB_FOLDER = "fonts"

    private var dmBroadcastReceiver: DownloadManagerBroadcastReceiver? = null
    /**
     * Only one listener is held, and setListener replaces it; while it is null, events are dropped
     * silently.
     */
    private var listener: DownloaderListener? = null

    fun setListener(listener: DownloaderListener) {
        this.listener = listener
    }

    /**
     * A null tag returns every stored item; otherwise only rows with that tag are returned.
     */
    suspend fun getAllItems(tag: String?): List<DownloadItems> {
        tag?.let {
            return downloadItemsContract.getAllItemsByTag(tag)
        }
        return downloadItemsContract.getAllItems()
    }

    private suspend fun updateDbState(id: Long, status: Int) {
        downloadItemsContract.updateDownloadStatusById(id, status)
    }

    /**
     * A missing row and an SQLiteException both map to STATUS_FAILED, so a download the manager no
     * longer knows is handled as a failure. The cursor is closed in finally on every path.
     */
    private fun getDownloadingState(id: Long): Int {
        val query = DownloadManager.Query().setFilterById(
            id
        )
        val cursor = downloadManager.query(query)
        try {
            if (!cursor.moveToFirst()) {
                return DownloadManager.STATUS_FAILED
            }
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            return cursor.getInt(columnIndex)
        } catch (e: SQLiteException) {
            return DownloadManager.STATUS_FAILED
        } finally {
            cursor.close()
        }
    }

    /**
     * An extension with no known MIME type, for example a made-up one, falls back to a generic
     * binary type.
     */
    private fun getMimetypeFromExtension(extension: String): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }

    private fun handleFileDownloadFailed(downloadId: Long) {
        scope.launch {
            val deferredInit = async(Dispatchers.IO) {
                // If no row exists for this id, the state update is skipped, but the listener
                // still receives the error.
                downloadItemsContract.getItems(downloadId) ?: return@async
                // stored state 1: download failed
                updateDbState(
                    downloadId, 1
                )
            }
            deferredInit.await()
            withContext(Dispatchers.Main){
                listener?.onFileDownloadError(downloadId, Error("Error"))
            }
        }
    }

    private fun handleFileDownloadSuccess(downloadId: Long) {
        scope.launch {
            var path: String?=null
            val deferredInit = async(Dispatchers.IO) {
                // With no stored row, path stays null and no success callback is sent.
                val downloadItem = downloadItemsContract.getItems(downloadId)?: return@async
                // stored state 2: download finished
                updateDbState(
                    downloadId, 2
                )
                // The stored path is the relative sub-path built in startDownloadingFile, not an
                // absolute file path.
                path = downloadItem.downloadedPath
            }
            // Awaiting before switching to Main ensures path has been set before it is read.
            deferredInit.await()
            withContext(Dispatchers.Main){
                path?.let {
                    listener?.onFileDownloaded(downloadId, it)
                }
            }
        }
    }

    fun clear() {
        dmBroadcastReceiver = null
    }

    /**
     * Built lazily and cached, so each call returns the same instance until clear resets it.
     */
    fun getBroadcastReceiver(): DownloadManagerBroadcastReceiver {
        if (dmBroadcastReceiver == null) {
            dmBroadcastReceiver = DownloadManagerBroadcastReceiver(object :
                DownloadManagerBroadcastListener {
                override fun onDownloadStatusChanged(id: Long) {
                    // Other statuses, such as pending, running or paused, are ignored until a
                    // later broadcast.
                    when (getDownloadingState(id)) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            handleFileDownloadSuccess(id)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            handleFileDownloadFailed(id)
                        }
                        else -> {
                        }
                    }
                }

            })
        }
        return dmBroadcastReceiver!!
    }

    fun startDownloadingFile(item: Item) {
        val name = item.title
        val extension = item.extension
        val uri = Uri.parse(item.url)
        // For title "Roboto" and extension "ttf" this gives "fonts/Roboto.ttf" inside the app's
        // external Downloads directory.
        val path = DOWNLOAD_SUB_FOLDER + File.separator + name + "." + extension
        val request = DownloadManager.Request(uri).apply {
            setTitle(name)
            setDescription("Downloading")
            setMimeType(getMimetypeFromExtension(extension))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setDestinationInExternalFilesDir(
                context, Environment.DIRECTORY_DOWNLOADS, path
            )
            // Media scanning is requested only below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                allowScanningByMediaScanner()
            }
        }
        // The id returned here becomes the key of the database row and is passed to every listener
        // callback.
        val id = downloadManager.enqueue(request)
        scope.launch {
            val deferredInit = async(Dispatchers.IO) {
                // stored state 0: download started
                val downloadItem = DownloadItems(
                    id, item.url, name, extension, 0, -1, path, item.tag
                )
                downloadItemsContract.addItem(downloadItem)
            }
            // The row is inserted before the start callback fires, so a later status broadcast can
            // find it.
            deferredInit.await()
            withContext(Dispatchers.Main){
                listener?.onFileDownloadStarted(id, item.url)
            }
        }
    }
}
