/*
 * Returns a component of the requested class, or null.
 */
package com.zomato.android.zcommons.baseClasses

interface ComponentProvider {
    fun <T> getComponent(clazz: Class<T>): T?
}
