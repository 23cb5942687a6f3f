// Stands in for the Jumbo analytics SDK's event builders (analytics not rebuilt): a table row as a map for the log.
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics

object JumboHelper {

    @JvmStatic
    fun toEventData(metric: AppErrorMetric): Map<String, String?> = mapOf("error" to metric.toString())

    @JvmStatic
    fun buildEventData(metrics: AppOrderTransactionMetrics, config: Map<String, String>): Map<String, String?> =
        config + ("metrics" to metrics.toString())
}
