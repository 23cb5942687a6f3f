/*
 * Serializable list-item data for a snippet, carrying only an optional tag for its top-left
 * corner.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V2ImageTextSnippetDataType56(
    val topLeftTagData: TagData? = null
) : UniversalRvData, Serializable
