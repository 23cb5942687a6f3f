package com.zomato.ui.lib.utils.rv.viewrenderer

class TipsSnippetViewRendererType3 {

    /** Redraws a tips snippet while its amount is typed, or once its field takes focus. */
    data class UpdatePayload(val isTyping: Boolean = false, val isFocused: Boolean = false)
}
