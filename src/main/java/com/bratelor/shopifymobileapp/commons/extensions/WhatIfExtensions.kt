/*
 * Runs a receiver lambda only on a non-null value, with an optional fallback for null.
 */
package com.bratelor.shopifymobileapp.commons.extensions

fun <T> T?.whatIfNotNull(whatIf: T.() -> Unit) {
    this?.let(whatIf)
}

inline fun <T> T?.whatIfNotNull(whatIf: T.() -> Unit, whatIfNot: T?.() -> Unit) {
    if (this != null) {
        whatIf()
    } else {
        whatIfNot()
    }
}
