/*
 * A serializable list item whose only state is an optional layout config for its vertical subtitle
 * container.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class TextSnippetType3Data(
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null
) : UniversalRvData, Serializable
