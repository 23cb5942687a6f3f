/*
 * A list item type with no fields of its own.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class TextSnippetType19Data : UniversalRvData, Serializable
