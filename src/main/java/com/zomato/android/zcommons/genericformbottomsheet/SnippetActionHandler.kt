/*
 * Bundles what a section decoration's Handler reads: the list's adapter, the background colour,
 * and the context held weakly so this handler alone won't keep it alive.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSectionDecoration
import java.lang.ref.WeakReference

class SnippetActionHandler(
    val adapter: UniversalAdapter?,
    val context: WeakReference<Context>,
    override val backgroundColor: Int
) : SnippetSectionDecoration.Handler
