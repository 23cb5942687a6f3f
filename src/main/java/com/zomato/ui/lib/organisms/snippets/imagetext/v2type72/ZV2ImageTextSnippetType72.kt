package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

class ZV2ImageTextSnippetType72 {
    companion object {
        /** Runs an action the snippet deferred. */
        @JvmStatic
        fun invokeAction(action: () -> Unit) = action()
    }
}
