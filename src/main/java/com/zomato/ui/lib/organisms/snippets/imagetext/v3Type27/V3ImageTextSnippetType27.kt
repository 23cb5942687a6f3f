/*
 * An empty frame-layout view; @JvmOverloads gives Java callers and XML inflation its one- and
 * two-argument constructors.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class V3ImageTextSnippetType27 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
