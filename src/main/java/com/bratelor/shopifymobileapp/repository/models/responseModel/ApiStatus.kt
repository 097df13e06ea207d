package com.bratelor.shopifymobileapp.repository.models.responseModel

/** Status reply of Return Prime: whether the call was accepted, and why not. */
class ApiStatus {
    var status: Boolean? = null
    var message: String? = null
}
