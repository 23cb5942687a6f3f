/*
 * Same shape as the gift card claim request data: nullable source and additionalParams, and
 * Serializable.
 */
package com.zomato.walletkit.models

import java.io.Serializable

data class OpenMoneySettingsData(val source: String?, val additionalParams: String?) : Serializable
