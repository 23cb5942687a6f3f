/*
 * Row data for a type-1 rating snippet that carries only an optional title ZTextData.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZRatingSnippetType1Data(val zTitle1Data: ZTextData? = null) : UniversalRvData
