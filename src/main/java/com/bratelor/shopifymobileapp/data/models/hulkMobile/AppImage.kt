package com.bratelor.shopifymobileapp.data.models.hulkMobile

import java.io.Serializable

/** An image (or video) of the store settings, given by its URL. */
class AppImage(var src: String? = null) : Serializable
