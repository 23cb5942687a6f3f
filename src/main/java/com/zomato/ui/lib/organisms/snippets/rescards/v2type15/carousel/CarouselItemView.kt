/*
 * A FrameLayout subclass that adds nothing beyond its constructor.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.widget.FrameLayout

class CarouselItemView(context: Context) : FrameLayout(context)
