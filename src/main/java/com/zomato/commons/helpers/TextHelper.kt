/*
 * isEmpty treats blank text as empty, so checkText maps "  " to an empty string yet returns " a "
 * untrimmed; sanitize trims and maps null to an empty string.
 */
package com.zomato.commons.helpers

object TextHelper {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.trim().isEmpty()

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun sanitize(text: String?): String = text?.trim() ?: ""

    @JvmStatic
    fun checkText(text: String?): String = if (isEmpty(text)) "" else text!!

    @JvmStatic
    fun getOrNull(index: Int, list: List<*>?): Any? = list?.getOrNull(index)
}
