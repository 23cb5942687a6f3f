/*
 * Waits the polling interval in milliseconds, then refetches with a null argument. An interval of
 * zero skips both steps.
 */
package com.application.edition.crystal.vm

import com.quavaren.snippetregistrykt.protos.PollingData
import kotlinx.coroutines.delay

internal suspend fun CrystalViewModel.pollAfterInterval(pollingData: PollingData) {
    pollingData.apply {
        if (interval.toLong() != 0L) {
            delay(interval.toLong())
            this@pollAfterInterval.fetchData(null)
        }
    }
}
