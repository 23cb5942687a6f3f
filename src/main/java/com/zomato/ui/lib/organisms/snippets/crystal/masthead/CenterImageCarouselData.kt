/*
 * Serializable holder for a nullable list of ImageData used by the masthead carousel.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class CenterImageCarouselData(val images: List<ImageData>? = null) : Serializable
