/*
 * Serializable holder for the type-9 crystal snippet: an action for the snippet, data for its
 * button and a right image, each nullable.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class CrystalSnippetDataType9(
    val actionItemData: ActionItemData? = null,
    val buttonData: ButtonData? = null,
    val rightImageData: ImageData? = null
) : Serializable
