/*
 * Installed as a coroutine context element, it passes every uncaught coroutine exception to
 * reportError on y.a, and drops it when y.a is null.
 */
package com.zomato.dining.search.viewmodels

import androidx.compose.foundation.text.y
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        y.a?.reportError(exception)
    }
}
