package com.bratelor.shopifymobileapp.data.models.hulkMobile

/**
 * An update prompt: shown when the installed version is below [version]; texts of the dialog and
 * colours of its buttons.
 */
class AppUpdateDetails(
    var version: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var agreeButtonText: String? = null,
    var cancelButtonText: String? = null,
    var agreeButtonColor: String? = null,
    var agreeButtonTextColor: String? = null,
    var cancelButtonColor: String? = null,
    var cancelButtonTextColor: String? = null,
)
