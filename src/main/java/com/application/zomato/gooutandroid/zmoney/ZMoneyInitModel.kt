package com.application.zomato.gooutandroid.zmoney

import java.io.Serializable

/**
 * The query parameters of the link that opened the wallet.
 */
data class ZMoneyInitModel(val params: Map<String, String>?) : Serializable
