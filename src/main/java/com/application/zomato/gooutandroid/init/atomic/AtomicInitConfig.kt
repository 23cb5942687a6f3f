/*
 * Sends every tracking call of the atomic UI kit to one log line under the AtomicTracking tag. The
 * many entry points differ only in the event name they pass. The click aliases and the
 * one-argument trackEvent send "click" with no extras, trackAction and trackInteraction pass a
 * caller-given name, and the four static getters each return this same object.
 */
package com.application.zomato.gooutandroid.init.atomic

import android.util.Log
import com.zomato.ui.atomiclib.init.providers.AtomicProviders

object AtomicInitConfig : AtomicProviders {

    private const val TAG = "AtomicTracking"

    @JvmStatic
    val instance: AtomicInitConfig
        get() = this

    @JvmStatic
    val provider: AtomicInitConfig
        get() = this

    @JvmStatic
    val trackingProvider: AtomicInitConfig
        get() = this

    @JvmStatic
    val interactionProvider: AtomicInitConfig
        get() = this

    override fun trackClick(data: Any?, extras: Map<String, Any?>?) {
        trackEvent(data, "click", extras)
    }

    override fun trackImpression(data: Any?, extras: Map<String, Any?>?) {
        trackEvent(data, "impression", extras)
    }

    fun trackButtonClick(data: Any?) = trackClick(data, null)

    fun handleIconClick(data: Any?) = trackClick(data, null)

    fun trackClickEvent(data: Any?) = trackClick(data, null)

    fun onSnippetClicked(data: Any?) = trackClick(data, null)

    fun trackAction(data: Any?, action: String, extras: Map<String, Any?>?) = trackEvent(data, action, extras)

    fun trackInteraction(atomicBaseModel: Any?, interactionType: String) = trackEvent(atomicBaseModel, interactionType, null)

    fun trackEvent(data: Any?) = trackClick(data, null)

    fun trackEvent(data: Any?, eventName: String, extras: Map<String, Any?>? = null) {
        // Null data is dropped before its class name is read, so nothing is logged for it.
        data ?: return
        Log.i(TAG, "$eventName ${data.javaClass.simpleName} ${extras.orEmpty()}")
    }
}
