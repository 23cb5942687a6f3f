/*
 * Serializable state with an optional id and a mutable, nullable expanded flag.
 */
package com.application.zomato.eduikit.collapsibleView

import java.io.Serializable

data class EdCollapsibleViewData(
    val id: String? = null,
    var isExpanded: Boolean? = null
) : Serializable
