/*
 * A list item wrapping one optional TipsSnippetType3.Data.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class TipsSnippetDataType3(val data: TipsSnippetType3.Data? = null) : UniversalRvData, Serializable
