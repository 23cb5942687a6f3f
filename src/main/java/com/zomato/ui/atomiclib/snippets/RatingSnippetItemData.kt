package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class RatingSnippetItemData(
    val title: TextData? = null,
    val bgColor: ColorData? = null
) : Serializable
