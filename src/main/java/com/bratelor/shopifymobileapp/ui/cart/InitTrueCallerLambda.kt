package com.bratelor.shopifymobileapp.ui.cart

/**
 * Prints the given value to standard output.
 */
internal object InitTrueCallerLambda : (Any?) -> Unit {

    /**
     * Any value, including null, is printed as its string form. Nothing else happens.
     */
    override fun invoke(value: Any?) {
        print(value)
    }
}
