/*
 * A single-method interface, so a lambda can pass activity results on, as GenericCartFragment
 * does.
 */
package com.application.edition.cart.base

import android.content.Intent

fun interface CartActivityResultHandler {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
