/*
 * Runs one of five unrelated actions, chosen by `type`. Type 0 is the last step of the
 * `AuthActivity` cancel chain and reports the drop-off as a metric and an error. Type 1 walks a
 * player's listeners. Type 2 sizes an image-preview pager to fill the screen below its close icon.
 * Type 3 runs a gallery's delayed action. Any other type sets the end margin of a res card's dots
 * indicator from measured widths, so it needs those views to have been measured already.
 */
package com.amazon.identity.auth.apay.activity

import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.application.zomato.district.R
import com.application.zomato.eduikit.youtubeplayer.utils.YoutubePlayerCallbacks
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.helpers.ScreenSizeHelper
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3Snippet

class ApayDelayRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {

    private fun reportCancelled(target : AuthActivity) {
        target.apply {
            InstrumentUtil.addMetricEvent("LoginDroppedOff", "LWA_LITE_SDK.BUSINESS_METRICS",
                authState.sessionId)
            sendError(
                "AuthCancelled",
                "Auth cancelled",
                authState.sessionId
            )
        }
    }

    private fun visitListeners(target: YoutubePlayerCallbacks) {
        for (listener in target.listeners) {
            // Each listener is only null-checked
            listener.javaClass
        }
    }

    override fun run() {
        when (type) {
            0 -> reportCancelled(this@ApayDelayRunnable.target as AuthActivity)
            1 -> visitListeners(this@ApayDelayRunnable.target as YoutubePlayerCallbacks)
            2 -> {
                // A fragment without a context, for example one that is detached, is skipped.
                val fragment = this@ApayDelayRunnable.target as ImagePreviewFragment
                val context = fragment.context
                if (context != null) {
                    // If the pager has no layout params, these assignments do nothing.
                    fragment.viewPager.layoutParams?.width = ScreenSizeHelper.getScreenWidth(context)
                    fragment.viewPager.layoutParams?.height =
                        context.resources.displayMetrics.heightPixels - fragment.closeIcon.measuredHeight
                    // Changing the params in place does not start a layout pass on its own, so one
                    // is requested here.
                    fragment.viewPager.requestLayout()
                }
            }
            3 -> BaseGalleryView.runDelayedAction(this@ApayDelayRunnable.target as BaseGalleryView)
            else -> {
                val snippet = this@ApayDelayRunnable.target as ResCardType3Snippet

                val context = snippet.resources

                val gap = context.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // A missing curved text view counts as 0 width.
                val curvedTvWidth = snippet.curvedTv2?.measuredWidth ?: 0
                val rightRemBoundWidth = snippet.bottomRightTag.measuredWidth
                // Despite its name, this holds the indicator's measured width, or 0 when the
                // indicator is not an `AnimatedDotDashPagerIndicator`.
                val paginationAdditionalVerticalSpace = snippet.media.dotsIndicator.let {
                    (it as? AnimatedDotDashPagerIndicator)?.measuredWidth
                } ?: 0
                val maxContainerWidth = ActivityResolver.getScreenWidth()
                // Centre the dots indicator in the width left beside the curved text and the tag
                val widthWithGaps = (gap * 2) + curvedTvWidth +
                        (snippet.resCardData?.imageBottomRightTag?.let {
                    gap + rightRemBoundWidth
                } ?: 0)
                // Worked example: screen width 1080, gap 16, curved text 200, tag 100 (present)
                // and indicator 60. Then `widthWithGaps` is 32+200+116=348, and the margin is
                // (1080-348)/2 - 30 + 116 = 452. The divisions are integer divisions, so odd
                // values round toward zero.
                val margin = ((maxContainerWidth - widthWithGaps) / 2) -
                        (paginationAdditionalVerticalSpace / 2) +
                        (snippet.resCardData?.imageBottomRightTag?.let {
                    gap + rightRemBoundWidth
                } ?: 0)
                (snippet.media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.apply {
                   // Only the end margin is changed; the other margins are passed through
                   // unchanged.
                   ActivityResolver.setViewMargins(this, marginEnd = margin)
                }
            }
        }
    }
}
