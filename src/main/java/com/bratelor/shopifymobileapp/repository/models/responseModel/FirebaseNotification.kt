package com.bratelor.shopifymobileapp.repository.models.responseModel

/**
 * Where a push notification leads: [type] collection, product, page or home, with the target's
 * [id], [handle] and [title].
 */
class FirebaseNotification(
    var type: String? = null,
    var id: String? = null,
    var handle: String? = null,
    var title: String? = null,
)
