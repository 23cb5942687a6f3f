/*
 * Lookups that return null instead of throwing: a null list, or index 3 or -1 of a three-item
 * list, gives null.
 */
package com.zomato.commons.helpers

object CollectionUtils {

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}

fun <T> getSafeItem(index: Int, list: List<T>?): T? = list?.getOrNull(index)
