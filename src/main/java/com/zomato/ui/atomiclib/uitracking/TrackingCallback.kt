package com.zomato.ui.atomiclib.uitracking

interface TrackingCallback {
    fun onTracked(trackingData: BaseTrackingData?)
}
