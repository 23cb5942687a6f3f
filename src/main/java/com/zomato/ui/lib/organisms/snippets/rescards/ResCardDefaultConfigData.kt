/*
 * Optional display settings for a res card. Of these, ResCardHelper reads only imageDimension,
 * which it uses to size the picture container.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

class ResCardDefaultConfigData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val imageDimension: SimpleImageDimension? = null
)
