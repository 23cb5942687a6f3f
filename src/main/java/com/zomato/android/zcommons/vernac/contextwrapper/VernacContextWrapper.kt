/*
 * Wraps a Context so that resources, assets and layout inflation go through the vernac classes. A
 * VernacResources is built once and backs both getResources and getAssets. The layout inflater
 * service returns one cached inflater whose factory is a VernacLayoutInflaterFactory.
 */
package com.zomato.android.zcommons.vernac.contextwrapper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.compose.foundation.text.y
import com.application.edition.commons.crashlogger.CrashLogger
import com.zomato.android.zcommons.vernac.layoutinflator.VernacLayoutInflaterFactory
import com.zomato.android.zcommons.vernac.resources.VernacResources

class VernacContextWrapper(
    context: Context,
    vernacStringsProvider: VernacStringsProvider?,
    private val overrideContext: Context?,
    private val factory: LayoutInflater.Factory2?
) : ContextWrapper(context) {

    companion object {
    }

    private var cachedInflater: LayoutInflater? = null

    /**
     * Built on first access and then reused, so the base resources are wrapped only once per
     * wrapper.
     */
    private val lazyResources: Lazy<VernacResources> = lazy {
        VernacResources(super.getResources()!!, null)
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        // The new wrapper keeps the first wrapper as its overrideContext, so inflaters it creates
        // still clone into that context.
        return VernacContextWrapper(
            context = super.createConfigurationContext(overrideConfiguration),
            vernacStringsProvider = null,
            overrideContext = overrideContext ?: this,
            factory = factory
        )
    }

    override fun getAssets(): AssetManager? {
        return lazyResources.value.assets
    }

    override fun getResources(): Resources {
        return lazyResources.value
    }

    override fun getSystemService(name: String): Any? {
        try {
            if (Context.LAYOUT_INFLATER_SERVICE == name) {
                // On a failure during setup nothing is cached, so the next call tries again.
                return (cachedInflater ?: LayoutInflater.from(baseContext)
                    .cloneInContext(overrideContext ?: this)
                    .apply {
                        setFactory2(VernacLayoutInflaterFactory(null, this@VernacContextWrapper.factory))
                    }.also {
                        cachedInflater = it
                    })
            }
        } catch (e: Exception) {
            // The error is logged only when y.a is non-null; either way the code falls through to
            // the base service.
            if (y.a != null) CrashLogger.log(e)
        }
        return super.getSystemService(name)
    }
}
