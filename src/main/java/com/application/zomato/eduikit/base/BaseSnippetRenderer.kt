/*
 * Snippet view renderer that also records a layout orientation, vertical by default; the item
 * class and the span count, default 1, go to the superclass.
 */
package com.application.zomato.eduikit.base

import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer

abstract class BaseSnippetRenderer<T : UniversalRvData>(
    clazz: Class<T>,
    val orientation: Int = LinearLayoutManager.VERTICAL,
    spanCount: Int = 1
) : BaseSnippetViewRenderer<T>(clazz, spanCount)
