package com.zomato.ui.atomiclib.init.providers

import android.util.Log
import com.google.gson.Gson

interface AtomicProviders {

    fun trackClick(data: Any?, extras: Map<String, Any?>? = null) {}

    fun trackImpression(data: Any?, extras: Map<String, Any?>? = null) {}

    fun handleIcon(data: Any?) {}

    fun getHeaders(): Map<String, String> = emptyMap()

    fun getRequestHeaders(): Map<String, String> = getHeaders()

    fun getGson(): Gson = Gson()

    fun log(message: String) {
        Log.d("AtomicUiKit", message)
    }

    fun logException(throwable: Throwable) {
        Log.e("AtomicUiKit", throwable.message, throwable)
    }

    open class Helpers {
        @JvmOverloads
        fun trackClick(provider: AtomicProviders?, data: Any?, extras: Map<String, Any?>? = null, flags: Int = 0) {
            if (data != null) provider?.trackClick(data, extras)
        }

        @JvmOverloads
        fun trackImpression(provider: AtomicProviders?, data: Any?, extras: Map<String, Any?>? = null, flags: Int = 0) {
            if (data != null) provider?.trackImpression(data, extras)
        }

        fun trackButtonClick(provider: AtomicProviders?, data: Any?) = trackClick(provider, data)

        fun trackTabSnippetItemClick(provider: AtomicProviders?, item: Any?) = trackClick(provider, item)

        @JvmOverloads
        fun handleIcon(provider: AtomicProviders?, data: Any?, extras: Map<String, Any?>? = null, flags: Int = 0) {
            if (data != null) {
                provider?.handleIcon(data)
                provider?.trackClick(data, extras)
            }
        }

        fun setup(provider: AtomicProviders?, data: Any?) = trackImpression(provider, data)
    }

    companion object : Helpers()

    object AtomicUiProviders : Helpers()

    object Defaults : Helpers()

    object Tracking : Helpers()
}
