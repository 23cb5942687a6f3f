/*
 * Converts proto tracking data into the UI library's TrackingData and sends impression and click
 * events through AtomicInitHolder.config. Page-load and back-press events share one path, track.
 * That path does nothing when the common data has no tracking_data or when no config is set.
 */
package com.application.zomato.eduikit.utils

import android.view.View
import com.quavaren.snippetregistrykt.protos.ApiCommonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.quavaren.snippetregistrykt.protos.TrackingData as ProtoTrackingData

object TrackingDataUtils {

    const val EVENT_BACK_PRESS = "back_press"

    const val EVENT_PAGE_LOAD = "page_load"

    /**
     * An empty table name or payload becomes null; event names pass through unchanged.
     */
    @JvmStatic
    fun toTrackingData(data: ProtoTrackingData): TrackingData = TrackingData(
        tableName = data.table_name.ifEmpty { null },
        payload = data.payload.ifEmpty { null },
        eventNames = data.event_names
    )

    @JvmStatic
    fun setTrackingData(target: BaseTrackingData?, data: ProtoTrackingData?) {
        target ?: return
        // A null proto clears the target's list to null instead of leaving the old list in place.
        target.trackingDataList = data?.let { listOf(toTrackingData(it)) }
    }

    @JvmStatic
    fun copyTrackingData(target: BaseTrackingData?, source: Any?) {
        // A source that isn't BaseTrackingData, or whose list is null, leaves the target's list
        // unchanged.
        target ?: return
        (source as? BaseTrackingData)?.trackingDataList?.let { target.trackingDataList = it }
    }

    private fun track(commonData: ApiCommonData, event: String) {
        val trackingData = commonData.tracking_data ?: return
        AtomicInitHolder.config?.trackImpression(BaseTrackingData(listOf(toTrackingData(trackingData))), mapOf("event" to event))
    }

    @JvmStatic
    fun trackCommonData(commonData: ApiCommonData) = track(commonData, EVENT_PAGE_LOAD)

    /**
     * Sends the same page_load event as trackCommonData.
     */
    @JvmStatic
    fun sendApiCommonData(commonData: ApiCommonData) = track(commonData, EVENT_PAGE_LOAD)

    @JvmStatic
    fun trackBackPress(commonData: ApiCommonData) = track(commonData, EVENT_BACK_PRESS)

    @JvmStatic
    fun attachTrackedClick(listener: View.OnClickListener, view: View, buttonData: () -> ButtonData?) {
        view.setOnClickListener {
            // The click is tracked before the listener runs, and only when the supplier returns
            // non-null. The supplier is read at each click, so it sees the button data current at
            // that moment.
            buttonData()?.let { data -> AtomicInitHolder.config?.trackClick(data, null) }
            listener.onClick(it)
        }
    }
}

fun trackBackPress(commonData: ApiCommonData) = TrackingDataUtils.trackBackPress(commonData)
