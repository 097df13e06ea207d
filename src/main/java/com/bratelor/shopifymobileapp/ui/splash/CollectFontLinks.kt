package com.bratelor.shopifymobileapp.ui.splash

import android.os.Environment
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.db.pojo.DownloadItems
import java.io.File

/**
 * Collects font links and names from online and checks if the fonts are already downloaded.
 *
 * @param onlineFont List of pairs containing font name and download URL from the online source.
 * @param urlFontNameList List to which the font links and names will be added.
 */
internal suspend fun SplashActivity.collectFontLinks(
    onlineFont: ArrayList<Pair<String, String>?>,
    urlFontNameList: ArrayList<Pair<String, String>>
) {
    // A null result matches nothing, so every online font is queued.
    val allFonts: List<DownloadItems>? = downloader.getAllItems("fonts")
    // Null entries in onlineFont are skipped.
    onlineFont.forEach { it?.apply {
        val fontsAvailable = allFonts?.filter { allItem -> allItem.fileName == first }
        val pair = if(fontsAvailable.isNullOrEmpty()) Pair(first,second)
        else if(fontsAvailable.last().status == 2) {
            val path = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}" + File.separator + fontsAvailable.last().downloadedPath
            val fontFile =  File(path)
            // A record whose file is gone is queued again.
            if(fontFile.exists()) {
                Dataset.fontLocation[first] = path
                return@forEach
            } else Pair(first,second)
        } else Pair(first,second)
        urlFontNameList.add(pair)
    } }
}
