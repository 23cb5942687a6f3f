// Stands in for the payment kit's context helper (outside payment SDK): the activity behind a context.
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object PaymentsContextUtils {

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
