package com.bratelor.shopifymobileapp.ui.splash

import android.os.Environment
import com.bratelor.shopifymobileapp.commons.download.Downloader
import com.bratelor.shopifymobileapp.commons.download.model.Error
import com.bratelor.shopifymobileapp.commons.download.model.Item
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * A listener for font download events.
 *
 * @param totalDownloadedFiles Reference to the total number of downloaded files.
 * @param idItemMap A map containing download item IDs mapped to corresponding font items.
 * @param activity Reference to the SplashActivity.
 * @param totalUndownloadedFiles Reference to the total number of files pending to be downloaded.
 * @param totalFailedFiles Reference to the total number of failed font downloads.
 * @param urlItemMap A map containing font URLs mapped to corresponding font items.
 */
class FontDownloadListener(
    private val totalDownloadedFiles: Ref.IntRef,
    private val idItemMap: HashMap<Long, Item>,
    private val activity: SplashActivity,
    private val totalUndownloadedFiles: Ref.IntRef,
    private val totalFailedFiles: Ref.IntRef,
    private val urlItemMap: HashMap<String, Item>
) : Downloader.DownloaderListener {

    /**
     * Callback for file download error.
     *
     * @param id The ID of the download item.
     * @param error The error encountered during downloading.
     */
    override fun onFileDownloadError(id: Long, error: Error) {
        // Failures get their own counter and are still reported, so a failed font does not leave
        // the other counters waiting for a success that never comes.
        ++totalFailedFiles.element
        activity.continueIfFilesDownloaded(totalUndownloadedFiles.element, totalDownloadedFiles.element, totalFailedFiles.element)
    }

    /**
     * Callback for file download start.
     *
     * @param id The ID of the download item.
     * @param url The URL of the file being downloaded.
     */
    override fun onFileDownloadStarted(id: Long, url: String) {
        // Links the downloader's id to the item registered for this URL, so onFileDownloaded can
        // find its title by id. An unknown URL adds no entry.
        urlItemMap[url]?.let { idItemMap[id] = it }
    }

    /**
     * Callback for file download completion.
     *
     * @param id The ID of the downloaded item.
     * @param path The path where the font file is downloaded.
     */
    override fun onFileDownloaded(id: Long, path: String) {
        // Counted before the lookup, so a completion whose id never passed through
        // onFileDownloadStarted still advances the total but records no font location.
        ++totalDownloadedFiles.element
        idItemMap[id]?.apply {
            // The downloader's path is treated as relative to the app's external Downloads
            // directory and joined with the platform separator.
            Dataset.fontLocation[title] = "${activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}" + File.separator + path
        }
        // Reported after every success with all three counters.
        activity.continueIfFilesDownloaded(totalUndownloadedFiles.element, totalDownloadedFiles.element, totalFailedFiles.element)
    }
}
