/*
 * Serializable list-item data for a card-style snippet: texts, a main image, an optional media
 * carousel, rating, tag, and primary and secondary click actions; the image and the main click
 * action also satisfy ResCardData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import java.io.Serializable

class V2ImageTextSnippetDataType57(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    override val imageData: ImageData? = null,
    val mediaCarousel: List<MediaItem>? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topLeftTag: TagData? = null,
    override val clickAction: ActionItemData? = null,
    val secondaryClickAction: List<ActionItemData>? = null
) : ResCardData, UniversalRvData, Serializable {

    /**
     * One carousel entry. The helper loads its mediaData as an image only when it is an ImageData;
     * otherwise that slot gets a null image.
     */
    class MediaItem(val mediaContent: MediaContent? = null) : Serializable

    /** [type] "image" carries an [ImageData] in [mediaData]. */
    class MediaContent(val type: String? = null, val mediaData: Serializable? = null) : Serializable
}
