/*
 * An empty FrameLayout subclass with no children and no added behavior.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.widget.FrameLayout

class CarouselCardView(context: Context) : FrameLayout(context)
