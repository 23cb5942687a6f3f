package com.application.edition.crystal.ui

import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class SnippetUpdateRunnable(
    private val snippet: SingleSnippetLayout,
    private val data: UniversalRvData,
    private val fragment: CrystalFragment,
    private val onComplete: () -> Unit
) : Runnable {
    /**
     * onComplete is not called here. It only reaches the callback handed to snippet.updateWithAnimation.
     */
    override fun run() {
        val callback = HeaderAnimationCallback(snippet, fragment, onComplete)

        snippet.updateWithAnimation(data, callback)
    }
}
