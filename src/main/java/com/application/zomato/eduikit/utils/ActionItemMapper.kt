package com.application.zomato.eduikit.utils

import com.quavaren.snippetregistrykt.protos.ClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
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
        actionData = dataFields.firstNotNullOfOrNull { it.get(clickAction) }
    )

    @JvmStatic
    fun fromClickAction(clickAction: ClickAction): ActionItemData = toActionItemData(clickAction)
}

fun toActionItemData(clickAction: ClickAction?): ActionItemData? = clickAction?.let { ActionItemMapper.toActionItemData(it) }
