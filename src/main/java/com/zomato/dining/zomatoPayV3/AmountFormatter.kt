/*
 * Shares one lazily created amount formatter that uses the default locale's number symbols.
 */
package com.zomato.dining.zomatoPayV3

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object AmountFormatter {

    /**
     * Prints zero to two decimals; FLOOR makes 12.349 print as 12.34, not 12.35.
     */
    val amountFormat: DecimalFormat = DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
        roundingMode = RoundingMode.FLOOR
    }

    init {
        DecimalFormat("###,###,##0.##", DecimalFormatSymbols.getInstance()).apply {
            roundingMode = RoundingMode.FLOOR
        }
    }
}
