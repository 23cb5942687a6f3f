/*
 * Receives an applied filter selection with its modal key, or a reset.
 */
package com.application.edition.commons.filters

import java.util.LinkedHashSet

interface FilterInteractionListener {

    fun onFiltersApplied(selectedFilters: LinkedHashSet<*>, modalKey: String)

    fun onFiltersReset()
}
