/*
 * Wraps a no-argument Kotlin function as a Runnable that invokes it.
 */
package com.zomato.android.zcommons.genericbottomsheet

class Function0Runnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
