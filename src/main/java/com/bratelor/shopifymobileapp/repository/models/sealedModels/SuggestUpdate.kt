package com.bratelor.shopifymobileapp.repository.models.sealedModels

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppUpdateDetails

/** An update the user may skip; [details] are the dialog's texts. */
class SuggestUpdate(val details: AppUpdateDetails? = null) : AppUpdateType()
