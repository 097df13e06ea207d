/*
 * Gson fills each post from its JSON keys, and every field is a nullable string, so a post may
 * lack a caption or a media URL.
 */
package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** One Instagram post; mediaType is "IMAGE", "VIDEO" or "CAROUSEL_ALBUM". */
class InstaData {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("caption")
    var caption: String? = null

    @SerializedName("media_type")
    var mediaType: String? = null

    @SerializedName("media_url")
    var mediaUrl: String? = null

    @SerializedName("permalink")
    var permalink: String? = null
}
