/*
 * Reacts to bus events keyed by CrystalRefreshKey by hiding the header status view and asking the
 * fragment's view model to reload with the event's post_body. Other keys are ignored. A value that
 * is not a BusEvent throws ClassCastException. Missing or mistyped refresh data reloads with a
 * null body.
 */
package com.application.edition.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.eduikit.utils.CrystalRefreshKey
import com.quavaren.snippetregistrykt.protos.CrystalRefreshData
import com.zomato.commons.events.BusEvent

internal class CrystalRefreshObserver(private val fragment: CrystalFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val busEvent = value as BusEvent
        if (busEvent.key is CrystalRefreshKey) {
            val refreshData = busEvent.data as? CrystalRefreshData
            val postBody = refreshData?.post_body
            fragment.headerBinding.statusView.visibility = View.GONE
            fragment.getViewModel().refreshPage(postBody)
        }
    }
}
