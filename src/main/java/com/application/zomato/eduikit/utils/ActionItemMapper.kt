package com.application.zomato.eduikit.utils

import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.OpenCrystalFromCart
import com.application.zomato.eduikit.actionitem.OpenCrystalFromCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.lang.reflect.Modifier

object ActionItemMapper {

    private val dataFields by lazy {
        ClickAction::class.java.declaredFields.filter {
            !Modifier.isStatic(it.modifiers) && it.name != "type" && it.name != "unknownFields" && !it.type.isPrimitive &&
                !Collection::class.java.isAssignableFrom(it.type) && !Map::class.java.isAssignableFrom(it.type)
        }.onEach { it.isAccessible = true }
    }

    @JvmStatic
    fun toActionItemData(clickAction: ClickAction): ActionItemData = ActionItemData(
        actionType = clickAction.type.ifEmpty { null },
        actionData = when (val data = clickAction.listData() ?: dataFields.firstNotNullOfOrNull { it.get(clickAction) }) {
            is DeeplinkData -> DeeplinkActionData(url = data.url, shimmerType = data.shimmer_type.ifEmpty { null })
            is ClickAction -> toActionItemData(data)
            is OpenCrystalFromCart -> OpenCrystalFromCartActionData(HashMap(data.deeplink_params))
            else -> data
        }
    )

    private fun ClickAction.listData(): List<Any>? = when (type) {
        "action_list" -> action_list.map { toActionItemData(it) }
        "refresh_pages" -> refresh_pages
        else -> null
    }

    @JvmStatic
    fun fromClickAction(clickAction: ClickAction): ActionItemData = toActionItemData(clickAction)
}

fun toActionItemData(clickAction: ClickAction?): ActionItemData? = clickAction?.let { ActionItemMapper.toActionItemData(it) }
