/*
 * Wraps an Android Resources object so that string and text lookups are reported when they fail.
 * Each of the four overrides takes the same path. It resolves the resource entry name and the
 * current locale, then delegates to the ResourceWrapper superclass. If any step throws, it builds
 * an IOException that describes the lookup, logs it through CrashLogger when y.a is non-null, and
 * then calls the superclass method a second time. Apart from the wrapped resources and their
 * configuration, no state is kept between calls.
 */
package com.zomato.android.zcommons.vernac.resources

import android.content.res.Resources
import androidx.compose.foundation.text.y
import androidx.core.os.ConfigurationCompat
import com.application.edition.commons.crashlogger.CrashLogger
import com.zomato.android.zcommons.resourcewrapper.ResourceWrapper
import com.zomato.android.zcommons.vernac.contextwrapper.VernacContextWrapper
import java.io.IOException
import java.util.Locale

class VernacResources(
    baseResources: Resources,
    vernac: VernacContextWrapper? = null,
) : ResourceWrapper(baseResources) {

    /**
     * This is the first locale in the configuration's locale list, or the JVM default when that
     * list is empty.
     */
    val locale: Locale
        get() = ConfigurationCompat.getLocales(configuration).get(0) ?: Locale.getDefault()

    override fun getString(id: Int): String =
        try {
            // Resolving the entry name and locale first sends lookup failures to the fallback below
            getResourceEntryName(id)
            locale
            super.getString(id)
        } catch (e: Exception) {
            // This uses runCatching so that an id with no entry name gives null here, and the
            // message then reads "resource name: null" instead of a second exception.
            val resourceName = runCatching { getResourceEntryName(id) }.getOrNull()
            val exception = IOException("Exception while retrieving vernac string for resource name: $resourceName, id: $id", e)
            if (y.a != null) {
                CrashLogger.logException(exception)
            }
            // This second attempt is outside the try, so an exception it throws reaches the
            // caller.
            super.getString(id)
        }

    override fun getText(id: Int): CharSequence =
        try {
            getResourceEntryName(id)
            locale
            super.getText(id)
        } catch (e: Exception) {
            val resourceName = runCatching { getResourceEntryName(id) }.getOrNull()
            val exception = IOException("Exception while retrieving vernac text for resource name: $resourceName, id: $id", e)
            if (y.a != null) {
                CrashLogger.logException(exception)
            }
            super.getText(id)
        }

    /**
     * This is the formatting variant. The failure message also includes the format arguments.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String =
        try {
            getResourceEntryName(id)
            locale
            super.getString(id, *formatArgs)
        } catch (e: Exception) {
            val resourceName = runCatching { getResourceEntryName(id) }.getOrNull()
            val resourceString: String? =
                resourceName?.let {
                    runCatching<String?> {
                        locale
                        null
                    }.getOrNull()
                }
            // The format arguments are joined with commas, so the arguments 3 and "km" appear as
            // "3,km".
            val exception = IOException("Exception while fetching string and formatting resource id $resourceName with resource string $resourceString and format args ${formatArgs.joinToString(",")}", e)
            if (y.a != null) {
                CrashLogger.logException(exception)
            }
            super.getString(id, *formatArgs)
        }

    /**
     * For a missing id, the platform's two-argument getText returns def. The failure message also
     * records def.
     */
    override fun getText(
        id: Int,
        def: CharSequence,
    ): CharSequence =
        try {
            getResourceEntryName(id)
            locale
            super.getText(id, def)
        } catch (e: Exception) {
            val resourceName = runCatching { getResourceEntryName(id) }.getOrNull()
            val exception = IOException("Exception while retrieving vernac text for resource name: $resourceName, id: $id, default value: $def", e)
            if (y.a != null) {
                CrashLogger.logException(exception)
            }
            super.getText(id, def)
        }
}
