/*
 * A single-method callback, usable as a lambda, that takes any result or null.
 */
package com.application.edition.commons.utils

fun interface ActionCompletionListener {
    fun onComplete(result: Any?)
}
