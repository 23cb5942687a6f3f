/*
 * Serializable data class that pairs a nullable source with nullable additionalParams.
 */
package com.zomato.walletkit.models

import java.io.Serializable

data class OpenGcClaimRequestData(val source: String?, val additionalParams: String?) : Serializable
