/*
 * On each bus event, reloads the form listing, then refreshes the view model. The event's post
 * body is passed only when its payload is refresh data; otherwise null is passed.
 */
package com.application.edition.commons.generic_form

import androidx.lifecycle.Observer
import com.quavaren.snippetregistrykt.protos.GenericFormListingRefreshData
import com.zomato.commons.events.BusEvent

class RefreshDataObserver(
    private val fragment: GenericFormListingFragment
): Observer<BusEvent> {

    override fun onChanged(event: BusEvent) {
        fragment.refreshListing(
            postBody = (event.payload as? GenericFormListingRefreshData)?.post_body
        )
        fragment.viewModel.refresh()
    }

}
