/*
 * The order total sent as the data of AbandonedCartConversionBody.
 */
package com.bratelor.shopifymobileapp.data.models.hulkMobile

class AbandonedCartConversionData(var total: String? = null)
