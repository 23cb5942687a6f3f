/*
 * Tracking-data base class adding mutable, nullable top and bottom radius values for snippets.
 */
package com.application.zomato.eduikit.base

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class DTBaseSnippetData : BaseTrackingData() {

    var topRadius: Float? = null

    var bottomRadius: Float? = null
}
