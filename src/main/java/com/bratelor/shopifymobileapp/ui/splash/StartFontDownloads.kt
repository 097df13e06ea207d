package com.bratelor.shopifymobileapp.ui.splash

import com.bratelor.shopifymobileapp.commons.download.model.Item
import kotlin.jvm.internal.Ref

/**
 * Extension function to start downloading fonts.
 *
 * @param urlFontNameList A list containing pairs of font titles and their corresponding download URLs.
 * @param urlItemMap A map containing download URLs mapped to corresponding font items.
 * @param totalUndownloadedFiles Reference to the total number of files pending to be downloaded.
 * @param totalDownloadedFiles Reference to the total number of downloaded files.
 * @param totalFailedFiles Reference to the total number of failed font downloads.
 */
internal fun SplashActivity.startFontDownloads(
    urlFontNameList: ArrayList<Pair<String, String>>,
    urlItemMap: HashMap<String, Item>,
    totalUndownloadedFiles: Ref.IntRef,
    totalDownloadedFiles: Ref.IntRef,
    totalFailedFiles: Ref.IntRef
) {
    // With an empty list no download starts and no listener callback would fire, so continuation
    // is requested directly.
    if (urlFontNameList.isEmpty()) {
        this.continueIfFilesDownloaded(
            totalUndownloadedFiles.element,
            totalDownloadedFiles.element,
            totalFailedFiles.element
        )
    } else {
        urlFontNameList.forEach {
            val fontItem = Item(it.second, it.first, "ttf", "fonts")
            this.downloader.startDownloadingFile(fontItem)
            // Keyed by URL, the pair's second element, to match the lookup in
            // onFileDownloadStarted.
            urlItemMap[it.second] = fontItem
            // A repeated URL is counted twice but keeps only its last item in urlItemMap.
            ++totalUndownloadedFiles.element;
        }
    }
}
