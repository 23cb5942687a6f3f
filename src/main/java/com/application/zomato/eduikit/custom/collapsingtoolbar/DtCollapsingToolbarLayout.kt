/*
 * Subclass of CollapsingToolbarLayout that adds no behavior. @JvmOverloads generates the one-,
 * two- and three-argument constructors used by view inflation.
 */
package com.application.zomato.eduikit.custom.collapsingtoolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class DtCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr)
