package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** The order tracker's settings; the tracker is switched off in the app when enabled is false. */
class OSTSettingsResponse {
    @SerializedName("data")
    var data: OSTSettings? = null
}

class OSTSettings {
    @SerializedName("enabled")
    var enabled: Boolean? = null
}
