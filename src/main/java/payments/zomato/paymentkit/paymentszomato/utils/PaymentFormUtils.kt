/*
 * Adds a form field only when its value is non-null; empty strings are still added.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

object PaymentFormUtils {
    @JvmStatic
    fun addField(builder: FormBody.Builder, name: String, value: String?) {
        if (value != null) builder.add(name, value)
    }
}
