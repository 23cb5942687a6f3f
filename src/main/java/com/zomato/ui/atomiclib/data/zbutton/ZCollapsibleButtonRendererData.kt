package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider

/** A list row holding a collapsible button, with the corner radii of its card. */
class ZCollapsibleButtonRendererData(
    override val topRadius: Float? = null,
    override val bottomRadius: Float? = null
) : UniversalRvData, CornerRadiusProvider
