/*
 * List-item model for two optional buttons.
 */
package com.application.zomato.eduikit.container.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ContainerSnippetDataType1(
    val rightButtonData: ButtonData? = null,
    val rightBottomButtonData: ButtonData? = null
) : UniversalRvData {

    companion object {
        @JvmStatic
        fun fromContainerSnippetData(data: ContainerSnippetData?): ContainerSnippetDataType1? =
            data?.let { ContainerSnippetDataType1(it.rightButton, it.rightBottomButton) }
    }
}
