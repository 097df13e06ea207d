package com.bratelor.shopifymobileapp.commons.download.model

/** A file to download, saved as "<title>.<extension>"; its database row carries [tag]. */
data class Item(
    val url: String,
    val title: String,
    val extension: String,
    val tag: String,
)
