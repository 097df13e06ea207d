package com.bratelor.shopifymobileapp.repository.models.responseModel

/** Reply of Google Translate v2: data.translations, one per text sent. */
class GoogleTranslateResponse {
    var data: GoogleTranslateData? = null
}

class GoogleTranslateData {
    var translations: ArrayList<GoogleTranslation>? = null
}

class GoogleTranslation {
    var translatedText: String? = null
    var detectedSourceLanguage: String? = null
}
