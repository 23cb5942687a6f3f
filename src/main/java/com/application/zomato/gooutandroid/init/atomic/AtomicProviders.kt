/*
 * Static and default-interface entry points that forward tracking calls to AtomicInitConfig, each
 * filling in the event name or extras it leaves out: a click, an impression, "interaction" or
 * "action". AtomicHost's default handleDeeplink is the only member that does not track: it opens
 * the url through FragmentHost with a null third argument.
 */
package com.application.zomato.gooutandroid.init.atomic

import android.content.Context
import com.application.edition.commons.base.FragmentHost

object AtomicProviderImpl {

    @JvmStatic
    fun performTrackingEvent(data: Any?, eventName: String, extras: Map<String, Any?>?) =
        AtomicInitConfig.trackEvent(data, eventName, extras)

    @JvmStatic
    fun performActionOnButtonClick(data: Any?) = AtomicInitConfig.trackClick(data, null)
}

interface AtomicHost {

    fun handleDeeplink(context: Context, url: String?) = FragmentHost.openDeeplink(context, url, null)

    companion object {
        @JvmStatic
        fun trackButtonClick(data: Any?) = AtomicInitConfig.trackButtonClick(data)
    }
}

object GoOutAtomicProvider {

    @JvmStatic
    fun trackImpression(data: Any?) = AtomicInitConfig.trackImpression(data, null)

    @JvmStatic
    fun trackInteraction(data: Any?) = AtomicInitConfig.trackInteraction(data, "interaction")
}

object AtomicKitProvider {

    @JvmStatic
    fun handleAction(payload: Any?) = AtomicInitConfig.trackEvent(payload, "action", null)
}
