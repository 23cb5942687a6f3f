/*
 * Sends one tracking event per cart payment attempt, named for success or failure.
 */
package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.district.jumbo.helpers.JumboHelper

object ZomatoPayTrackingHelper {

    @JvmStatic
    fun trackCartPaySuccess(
        orderId: String,
        tipAmount: String,
        inputAmount: String,
        finalAmount: String,
        isSuccess: Boolean,
        sdkVersion: String?,
        errorCode: String?,
        errorMessage: String?,
        response: ZomatoPayV3CartPageResponse?
    ) {
        // Amounts and sdk go in one "key=value|..." string; error code and message are joined with
        // "|", e.g. only "E1" gives "E1" and neither gives null; the response's status comes last.
        JumboHelper.trackEvent(
            if (isSuccess) "ZPayCartPaySuccess" else "ZPayCartPayFailure",
            "order_id=$orderId|input=$inputAmount|tip=$tipAmount|final=$finalAmount|sdk=$sdkVersion",
            listOfNotNull(errorCode, errorMessage).joinToString("|").ifEmpty { null },
            response?.status
        )
    }
}
