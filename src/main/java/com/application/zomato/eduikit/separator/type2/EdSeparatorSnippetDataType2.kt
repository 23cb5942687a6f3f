/*
 * Pairs a proto separator with tag data as one list item; either part may be null.
 */
package com.application.zomato.eduikit.separator.type2

import com.quavaren.snippetregistrykt.protos.SeparatorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdSeparatorSnippetDataType2(val separatorData: SeparatorData?, val tagData: TagData?) : UniversalRvData
