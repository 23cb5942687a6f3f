package com.zomato.android.zcommons.faq.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

// The FAQ page's response: the FAQ snippets it lists.
class GenericFaqResponse(val faqs: List<UniversalRvData>? = null) : Serializable
