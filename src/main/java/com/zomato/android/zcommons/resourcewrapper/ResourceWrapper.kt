/*
 * Resources subclass built on another Resources' assets, metrics and configuration, which forwards
 * text, string and entry-name lookups to it. Subclasses can override these lookups to change what
 * is returned.
 */
package com.zomato.android.zcommons.resourcewrapper

import android.content.res.Resources

/**
 * The Resources constructor called here is deprecated in the platform.
 */
@Suppress("DEPRECATION")
open class ResourceWrapper(private val base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {

    override fun getText(id: Int): CharSequence = base.getText(id)

    override fun getText(id: Int, def: CharSequence): CharSequence = base.getText(id, def)

    override fun getString(id: Int): String = base.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String = base.getString(id, *formatArgs)

    override fun getResourceEntryName(id: Int): String = base.getResourceEntryName(id)
}
