/*
 * Index lookups that give null for a null list or an out-of-range index, such as -1, instead of
 * throwing.
 */
package com.zomato.ui.atomiclib.utils

object ListUtils {
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /**
     * True for null or empty.
     */
    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}

fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)
