package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/** A tag's text ready for a ZTag. */
class ZTagData(val tagData: TagData?, val text: ZTextData?) {
    companion object {
        fun create(tagData: TagData?): ZTagData = ZTagData(tagData, ZTextData.create(12, tagData?.tagText))
    }
}
