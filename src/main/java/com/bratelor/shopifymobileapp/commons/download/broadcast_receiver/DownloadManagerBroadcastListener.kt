package com.bratelor.shopifymobileapp.commons.download.broadcast_receiver

/** Told the id of each download DownloadManager reports as complete. */
interface DownloadManagerBroadcastListener {
    fun onDownloadStatusChanged(id: Long)
}
