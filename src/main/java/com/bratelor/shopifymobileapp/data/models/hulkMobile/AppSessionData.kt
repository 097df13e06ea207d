package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Extra data of a session; the app sends it empty. */
class AppSessionData
