/*
 * Resolves color data to an ARGB int. When the palette gives none, it falls back to 0, which is
 * fully transparent.
 */
package payments.zomato.paymentkit.ui.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ColorPalette

object PaymentColorUtils {
    @JvmStatic
    fun toColorInt(color: ColorData?): Int = ColorPalette.fromData(color) ?: 0
}
