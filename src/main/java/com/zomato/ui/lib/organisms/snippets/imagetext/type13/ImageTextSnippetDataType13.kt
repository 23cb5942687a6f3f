/*
 * An empty list item type that is also Serializable and has no fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetDataType13 : UniversalRvData, Serializable
