/*
 * One static check that a collection is null or has no elements.
 */
package com.zomato.commons.helpers

object ListUtils {

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
