/*
 * Turns a nullable HTML string into styled text, using legacy mode. Null gives empty text.
 */
package payments.zomato.paymentkit.ui.utils

import android.text.Html
import android.text.Spanned

object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
}
