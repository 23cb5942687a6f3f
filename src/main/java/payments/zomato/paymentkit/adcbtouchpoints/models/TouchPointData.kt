/*
 * Texts and amounts for the touch points page, all kept as nullable strings, so a field missing
 * from the source stays null.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import java.io.Serializable

class TouchPointData(
    val title: String? = null,
    val subtitle: String? = null,
    val displayBalance: String? = null,
    val touchPointsSectionMessage: String? = null,
    val cardSectionMessage: String? = null,
    val minLimitMessage: String? = null,
    val termsMessage: String? = null,
    val balance: String? = null,
    val initialChargeToTouchPoints: String? = null
) : Serializable
