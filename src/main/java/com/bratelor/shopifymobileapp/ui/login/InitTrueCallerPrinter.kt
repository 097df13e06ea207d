/*
 * Function object that prints any value, null included, to standard output.
 */
package com.bratelor.shopifymobileapp.ui.login

internal object InitTrueCallerPrinter : (Any?) -> Unit {
   override fun invoke(value : Any?) : Unit {
        print(value)
    }
}
