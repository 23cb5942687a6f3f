/*
 * Places a coroutine context element under the exception-handler key with an empty handling body.
 * In a scope, it takes the place of the default uncaught-exception path.
 */
package com.application.edition.crystal.vm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrystalViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    key
) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught coroutine errors are ignored.
    }
}
