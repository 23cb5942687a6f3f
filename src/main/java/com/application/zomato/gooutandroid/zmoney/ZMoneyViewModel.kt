/*
 * Loads the wallet page from the repository using the parameters held in initModel.
 */
package com.application.zomato.gooutandroid.zmoney

import com.application.edition.commons.discovery.FilterManager
import com.application.zomato.gooutandroid.profile.ProfilePageViewModel
import com.application.zomato.gooutandroid.profile.results
import javax.inject.Inject

class ZMoneyViewModel @Inject constructor(val repository: ZMoneyRepository, val filterManager: FilterManager) :
    ProfilePageViewModel() {

    var initModel: ZMoneyInitModel? = null

    /**
     * A null initModel or null params becomes an empty map; for example, initModel = null requests
     * the wallet with no query string.
     */
    override suspend fun load() = repository.getWallet(initModel?.params.orEmpty()).results { it.results }
}
