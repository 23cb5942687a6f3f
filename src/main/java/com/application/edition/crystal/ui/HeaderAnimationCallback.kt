package com.application.edition.crystal.ui

import com.application.zomato.eduikit.custom.SingleSnippetLayout

/**
 * Ends a header snippet update on the crystal page: runs [onComplete] once the new data shows.
 */
internal class HeaderAnimationCallback(
    private val snippet: SingleSnippetLayout,
    private val fragment: CrystalFragment,
    private val onComplete: () -> Unit
) : SingleSnippetLayout.UpdateCallback {
    override fun onUpdated() = onComplete()
}
