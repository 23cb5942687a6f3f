/*
 * Serializable holder for four nullable lists of filter names, one each for item, recommended,
 * customisation and item-offer filters.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import java.io.Serializable

data class FilterComponentMap(
    val itemFilters: ArrayList<String>?,
    val recommendFilters: ArrayList<String>?,
    val customisationFilters: ArrayList<String>?,
    val itemOfferFilters:ArrayList<String>?
): Serializable
