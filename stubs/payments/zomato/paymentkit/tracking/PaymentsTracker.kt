// Stands in for the payment kit's tracker (outside payment SDK, analytics not rebuilt): events are logged.
package payments.zomato.paymentkit.tracking

import android.util.Log

object PaymentsTracker {

    @JvmStatic
    fun track(eventName: String) {
        Log.i("PaymentsTracker", eventName)
    }

    @JvmStatic
    fun trackEvent(type: Int, eventName: String, value1: String?, value2: String?, value3: String?, value4: String?) {
        Log.i("PaymentsTracker", listOfNotNull(eventName, type.toString(), value1, value2, value3, value4).joinToString(" | "))
    }
}
