/*
 * Fetches the wallet page with the given query parameters, through the same fetchProfilePage
 * helper as the profile pages.
 */
package com.application.zomato.gooutandroid.zmoney

import com.application.zomato.gooutandroid.profile.fetchProfilePage
import javax.inject.Inject

class ZMoneyRepository @Inject constructor(val service: ZMoneyService) {
    suspend fun getWallet(params: Map<String, String>) = fetchProfilePage { service.getWallet(params) }
}
