package com.bratelor.shopifymobileapp.db.pojo

/**
 * A file handed to DownloadManager, stored in the table "download_items" under the manager's id.
 * status: 0 started, 1 failed, 2 finished; downloadedPath is relative to the app's external
 * Downloads directory.
 */
class DownloadItems(
    var id: Long,
    var url: String,
    var fileName: String,
    var extension: String,
    var status: Int,
    var progress: Int,
    var downloadedPath: String,
    var tag: String?,
)
