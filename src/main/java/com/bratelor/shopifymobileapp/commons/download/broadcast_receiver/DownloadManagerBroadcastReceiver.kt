/*
 * Forwards the download id of each broadcast it receives to the listener given at construction.
 */
package com.bratelor.shopifymobileapp.commons.download.broadcast_receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives DownloadManager.ACTION_DOWNLOAD_COMPLETE and passes the download id on. */
class DownloadManagerBroadcastReceiver(
    private val listener: DownloadManagerBroadcastListener
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing EXTRA_DOWNLOAD_ID both give -1, and such broadcasts are
        // dropped.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        if (id != -1L) listener.onDownloadStatusChanged(id)
    }
}
