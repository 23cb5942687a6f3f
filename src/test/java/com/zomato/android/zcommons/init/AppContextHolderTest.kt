/*
 * Checks that a coroutine failure caught through ExceptionHandler reaches the
 * CommonsKitCommunicator given to AppContextHolder.init, whose reportError here records every
 * throwable it receives.
 */
package com.zomato.android.zcommons.init

import com.zomato.dining.search.viewmodels.ExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppContextHolderTest {
    @Test
    fun coroutineFailureIsReportedToTheCommunicatorGivenAtInit() {
        val reported = mutableListOf<Throwable>()
        AppContextHolder.init(RuntimeEnvironment.getApplication(), object : CommonsKitCommunicator {
            override fun reportError(throwable: Throwable) {
                reported += throwable
            }
        })
        val failure = IllegalStateException("search failed")
        // SupervisorJob keeps the child's failure from cancelling the scope, and
        // Dispatchers.Unconfined runs the launched block at once on the calling thread, so the
        // throw goes to the context's handler.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + ExceptionHandler(CoroutineExceptionHandler))
        // join only waits for the failed job to complete and does not rethrow its exception, so
        // runBlocking returns normally.
        runBlocking { scope.launch { throw failure }.join() }
        // Throwable equality is identity, so this checks that the same instance arrived exactly
        // once, neither wrapped nor duplicated.
        assertEquals(listOf(failure), reported)
    }
}
