/*
 * An empty list item type that is also Serializable, with no fields to set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZCarouselGalleryRvData : UniversalRvData, Serializable
