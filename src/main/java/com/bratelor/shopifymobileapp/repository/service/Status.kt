package com.bratelor.shopifymobileapp.repository.service

/** Outcome of a call wrapped in a [Resource]. */
enum class Status {
    Success,
    Error
}
