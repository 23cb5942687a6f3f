/*
 * Serializable gallery start data: request params and an optional starting image position.
 */
package com.zomato.dining.zGalleryV2.data

import java.io.Serializable

data class GalleryV2InitModel(val map: HashMap<String, String?>, val imagePosition: Int? = null) : Serializable
