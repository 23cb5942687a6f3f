/*
 * Fetches the support center page through the holder's service at a path built from the flow type,
 * then turns the outcome into results.
 */
package com.application.zomato.gooutandroid.profile.support

import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.gooutandroid.profile.ProfilePageViewModel
import com.application.zomato.gooutandroid.profile.results
import com.quavaren.snippetregistrykt.protos.RequestType
import javax.inject.Inject

/**
 * Loads the support center page of the flow in [initModel]; without a flow it shows the FAQ.
 */
class FnfViewModel @Inject constructor(val holder: SupportServiceHolder) : ProfilePageViewModel() {

    @JvmField var injectedDependency: SupportServiceHolder? = null
    var initModel: FnfInitModel? = null

    override suspend fun load() = fetchStatusResource({
        // Example: for FnfFlowType.TICKET the path is "gw/support/tickets"; openTabId is passed as
        // it is, possibly null.
        holder.service.getSupportCenter(
            "gw/support/" + (initModel?.flowType ?: FnfFlowType.FAQ).path,
            initModel?.openTabId,
            RequestType.REQUEST_TYPE_NORMAL
        )
    }) { it.status?.status }.results { it.results }
}
