package payments.zomato.paymentkit.ui.utils

import android.graphics.Typeface
import android.widget.TextView

object TextViewUtils {

    /** Sets the text in the payment pages' emphasis style: bold. */
    @JvmStatic
    fun applyTextStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
