/*
 * Carries a replacement title, possibly null, for a search bar snippet.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import com.zomato.ui.atomiclib.data.text.ZTextData

data class EdSearchBarSnippetType1UpdateTitle(val title: ZTextData?)
