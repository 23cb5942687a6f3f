/*
 * A form entry with an id that tests itself against input parameters and selected values.
 */
package com.application.edition.commons.generic_form

interface FormItem {
    val id: String
    fun matches(inputParams: LinkedHashMap<*, *>, selectedValues: List<*>): Boolean
}
