package com.bratelor.shopifymobileapp.repository.models.sealedModels

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppUpdateDetails

/** An update the user must install to go on; [details] are the dialog's texts. */
class ForceUpdate(val details: AppUpdateDetails? = null) : AppUpdateType()
