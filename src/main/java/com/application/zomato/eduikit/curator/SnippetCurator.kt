package com.application.zomato.eduikit.curator

import com.application.zomato.eduikit.checkbox.type2.CheckBoxDataType2
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetDataType1
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

object SnippetCurator {

    @JvmStatic
    fun curate(results: List<SnippetResponse>?): List<UniversalRvData> = results.orEmpty().flatMap { curate(it) }

    @JvmStatic
    fun curate(response: SnippetResponse): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>(response.image_text_snippet_type_19?.items?.map { toImageTextType19(it, response) }.orEmpty())
        response.searchbar_snippet?.let { items.add(EdSearchBarSnippetDataType1.fromSnippetData(it)) }
        response.check_box?.let { items.add(CheckBoxDataType2(it.id, EduDataMapper.toZTextData(it.title, 24), it.is_selected, it.form_key, it.form_value)) }
        SpacingDecorator.applySpacing(items, response, null)
        return items
    }

    private fun toImageTextType19(item: ImageTextSnippetType19.Item, response: SnippetResponse): V2ImageTextSnippetDataType19 {
        val clickAction = item.click_action?.let { ActionItemMapper.toActionItemData(it) }
        return V2ImageTextSnippetDataType19(
            id = item.identity?.id ?: response.identity?.id,
            imageData = item.image?.let { EduDataMapper.toImageData(it) },
            titleData = item.title?.let { EduDataMapper.toZTextData(it, 44) },
            subtitleData = item.subtitle1?.let { EduDataMapper.toZTextData(it, 23) },
            subtitle2Data = item.subtitle2?.let { EduDataMapper.toZTextData(it) },
            clickAction = clickAction
        ).also { TrackingDataUtils.setTrackingData(it, item.snippet_common_data?.tracking_data) }
    }
}
