/*
 * Turns a dimension resource id into whole pixels through ResourceUtils.
 */
package com.zomato.chatsdk.chatuikit.init

import com.zomato.commons.helpers.ResourceUtils

object DimensionResolver {
    @JvmStatic
    fun getPixelSize(id: Int): Int = ResourceUtils.getDimensionPixelSize(id)
}
