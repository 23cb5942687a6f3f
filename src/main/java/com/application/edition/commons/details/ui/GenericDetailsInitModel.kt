/*
 * Arguments for the details screen; Serializable so it can travel in a fragment's argument Bundle.
 */
package com.application.edition.commons.details.ui

import java.io.Serializable

data class GenericDetailsInitModel(
    val pageType: GenericDetailsPageType? = null,
    val deeplinkFilters: Map<String, String>? = null
) : Serializable
