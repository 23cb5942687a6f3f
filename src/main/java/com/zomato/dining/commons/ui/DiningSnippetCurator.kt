/*
 * Maps each snippet response to one list item, keeping their order and dropping snippets with no
 * data. Data that is not already a list item goes through Gson into ImageTextItem. It is then
 * built into a story item or an image-text row according to layout type, with its texts wrapped by
 * ZTextData.create.
 */
package com.zomato.dining.commons.ui

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the dining page's snippets into list items: data that is already a list item is kept, a
 * story snippet (v2_image_text_snippet_type_17) becomes its story item and another image-text snippet
 * (title, subtitles, image and click action) its row.
 */
object DiningSnippetCurator {

    private val gson = Gson()

    /**
     * Read only through Gson: fields match JSON names, click_action maps to clickAction, other
     * fields are ignored, and missing ones stay null.
     */
    private class ImageTextItem(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val subtitle2: TextData? = null,
        val image: ImageData? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null
    )

    fun curateSnippets(snippets: List<SnippetResponseData>): List<UniversalRvData> = snippets.mapNotNull { snippet ->
        when (val data = snippet.snippetData) {
            null -> null
            is UniversalRvData -> data
            else -> {
                // toJsonTree serializes the data object, whatever its class, into a JSON tree that
                // fromJson reads back as an ImageTextItem.
                val item = gson.fromJson(gson.toJsonTree(data), ImageTextItem::class.java)
                // The story item gets the click action, id, image, title and subtitle but no
                // subtitle2; any other layout type, or none, gets the row, which also carries
                // subtitle2.
                if (snippet.layoutData?.layoutType == "v2_image_text_snippet_type_17") V2ImageTextSnippetDataType17(
                    item.clickAction, snippet.id, imageData = item.image, titleData = item.title?.let { ZTextData.create(44, it) },
                    subtitleData = item.subtitle?.let { ZTextData.create(23, it) }
                ) else V2ImageTextSnippetDataType19(
                    id = snippet.id,
                    imageData = item.image,
                    titleData = item.title?.let { ZTextData.create(44, it) },
                    subtitleData = item.subtitle?.let { ZTextData.create(23, it) },
                    subtitle2Data = item.subtitle2?.let { ZTextData.create(22, it) },
                    clickAction = item.clickAction
                )
            }
        }
    }
}
