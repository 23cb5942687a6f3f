package com.zomato.ui.atomiclib.init

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.providers.AtomicProviders

@SuppressLint("StaticFieldLeak")
object AtomicInitHolder {

    internal var contextOrNull: Context? = null
        private set

    @JvmStatic
    val context: Context
        get() = requireContext()

    @JvmStatic
    var config: AtomicProviders? = null
        private set

    @get:JvmName("providerOrNull")
    @JvmStatic
    val provider: AtomicProviders?
        get() = config

    @JvmStatic
    val communicator: AtomicProviders?
        get() = config

    @JvmStatic
    val host: AtomicProviders?
        get() = config

    @JvmStatic
    val atomicHost: AtomicProviders?
        get() = config

    @JvmStatic
    fun init(context: Context, config: AtomicProviders) {
        contextOrNull = context.applicationContext ?: context
        this.config = config
    }

    @JvmStatic
    fun getProvider(): AtomicProviders = config ?: throw IllegalStateException("AtomicInitHolder is not initialised")

    @JvmStatic
    fun getInstance(): AtomicProviders = getProvider()

    private fun requireContext(): Context = contextOrNull ?: throw IllegalStateException("AtomicInitHolder is not initialised")

    @JvmStatic
    fun getString(resId: Int): String = requireContext().getString(resId)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String = requireContext().getString(resId, *args)

    @JvmStatic
    fun getStringWithNumber(resId: Int, number: Int): String = requireContext().getString(resId, number)

    @JvmStatic
    fun getIconFont(resId: Int): String = getString(resId)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(requireContext(), resId)

    @JvmStatic
    fun colorFromRes(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getDimension(resId: Int): Float = requireContext().resources.getDimension(resId)

    @JvmStatic
    fun getDimen(dimenId: Int): Int = getDimensionPixelSize(dimenId)

    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = requireContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimensionPixelOffset(resId: Int): Int = requireContext().resources.getDimensionPixelOffset(resId)

    @JvmStatic
    fun getDimensionPixels(resId: Int): Int = getDimensionPixelSize(resId)

    @JvmStatic
    fun log(message: String) {
        (config ?: object : AtomicProviders {}).log(message)
    }

    @JvmStatic
    fun log(tag: String, message: String) = log("$tag: $message")

    @JvmStatic
    fun logException(throwable: Throwable) {
        (config ?: object : AtomicProviders {}).logException(throwable)
    }
}
