package com.bratelor.shopifymobileapp.commons.hulkviews.utils

/**
 * Where the store's downloaded fonts are on disk. Splash fills it (CollectFontLinks,
 * FontDownloadListener) and every typeface lookup reads it.
 */
object Dataset {
    /**
     * Font file path by font key: font name plus weight, or a custom font's file name without
     * ".ttf". Keys and values may be null because callers build them from nullable settings.
     */
    @JvmField
    val fontLocation: HashMap<String?, String?> = HashMap()
}
