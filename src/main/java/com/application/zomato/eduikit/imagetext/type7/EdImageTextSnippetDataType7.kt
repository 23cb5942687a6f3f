/*
 * Display data for image-text snippet type 7: an image, a type-1 container and a click action, all
 * nullable with null defaults.
 */
package com.application.zomato.eduikit.imagetext.type7

import com.application.zomato.eduikit.container.type1.ContainerSnippetDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdImageTextSnippetDataType7(
    val image: ImageData? = null,
    val container: ContainerSnippetDataType1? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData
