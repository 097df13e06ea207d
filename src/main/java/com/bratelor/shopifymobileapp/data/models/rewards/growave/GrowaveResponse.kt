package com.bratelor.shopifymobileapp.data.models.rewards.growave

import com.google.gson.annotations.SerializedName

/** Growave wraps every answer in "data". Covariant, so replies of several types combine in one list. */
class GrowaveResponse<out T>(
    @SerializedName("data")
    val data: T? = null,
)
