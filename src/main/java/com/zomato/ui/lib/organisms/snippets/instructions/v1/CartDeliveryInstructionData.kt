/*
 * Carries the title of one cart delivery instruction and, as UniversalRvData, can sit in a snippet
 * list.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class CartDeliveryInstructionData(
    val title: TextData? = null
) : UniversalRvData, Serializable
