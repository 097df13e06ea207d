package com.bratelor.shopifymobileapp.commons.views.mediaPicker.models

/** A picked photo or video, by its content or file URI. */
class GalleryData(
    var photoUri: String? = null,
)
