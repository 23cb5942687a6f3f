/*
 * An empty list item type that can also be serialized.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetDataType43 : UniversalRvData, Serializable
