package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.data.text.TextData

class HorizontalListVR {
    sealed class HorizontalVRPayload {
        data class FooterTitlePayload(val titleData: TextData?) : HorizontalVRPayload()
        data class ChildPayload(val position: Int, val payload: Any?) : HorizontalVRPayload()
        data class ScrollToPosition(val position: Int, val smoothScroll: Boolean) : HorizontalVRPayload()
    }
}
