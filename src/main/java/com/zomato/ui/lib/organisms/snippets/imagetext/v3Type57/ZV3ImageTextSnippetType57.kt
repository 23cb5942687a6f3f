/*
 * An empty frame-layout snippet view with only the single-context constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.widget.FrameLayout

class ZV3ImageTextSnippetType57(context: Context) : FrameLayout(context)
