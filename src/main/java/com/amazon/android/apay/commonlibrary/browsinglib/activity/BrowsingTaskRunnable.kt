package com.amazon.android.apay.commonlibrary.browsinglib.activity

import com.amazon.android.apay.commonlibrary.browsinglib.browsing.UrlOpener
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.application.zomato.eduikit.viewpager.basegallery.BaseGalleryViewHelper
import com.google.firebase.messaging.z
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73

/**
 * Runnable that runs one of several actions on its target,
 * chosen by the runnable type
 *
 */
class BrowsingTaskRunnable(
    @JvmField val mTarget: Any?,
    @JvmField val mRunnableType: Int
): Runnable {

    /**
     * Runs the action that belongs to the runnable type
     *
     */
    override fun run() {
        // Each type casts mTarget to a fixed class, so a mismatched target throws
        // ClassCastException; any type other than 0 to 3 goes to ZV3ImageTextSnippetType73.
        when (mRunnableType) {
            // BrowsingActivity: opens the url of the transaction request
            OPEN_URL -> {
                val browsingActivity = mTarget as BrowsingActivity
                try {
                    UrlOpener.openUrl(browsingActivity.transactionRequest, browsingActivity)
                    InstrumentUtil.addMetricEvent(
                        "OpenUrlSuccess",
                        "BrowsingActivity",
                        browsingActivity.transactionRequest.stitchingId
                    )
                } catch (apayError: AmazonPayError) {
                    // Result code 0 is RESULT_CANCELED; finishing with the error intent means the
                    // caller still gets a result when opening fails, and the success metric is
                    // skipped.
                    browsingActivity.setResult(0, BrowsingActivity.buildErrorIntent(apayError))
                    browsingActivity.finish()
                }
            }
            // Gallery: updates for the currently shown page
            1 -> {
                val galleryHelper = mTarget as BaseGalleryViewHelper
                val viewPager = galleryHelper.viewPager
                if (viewPager != null) {
                    galleryHelper.onPageShown(viewPager.currentItem)
                }
            }
            // Queue: stores all entries in the preferences as one separated string
            2 -> {
                val queue = mTarget as z
                // Holding the lock on queue.d keeps the entries from changing while they are
                // joined.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    // Every entry, the last included, is followed by the separator: entries a and
                    // b with separator "," give "a,b,".
                    val builder = StringBuilder()
                    for (entry in queue.d) {
                        builder.append(entry)
                        builder.append(queue.c)
                    }
                    // commit() writes synchronously on the calling thread.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            // DetailedScratchCardActivity: starts the prepared translate animation
            3 -> {
                val scratchCardActivity = mTarget as DetailedScratchCardActivity
                val animation = scratchCardActivity.translateAnimation
                // Does nothing while the animation has not been prepared.
                if (animation != null) {
                    scratchCardActivity.binding.animatedView?.startAnimation(animation)
                }
            }
            else -> ZV3ImageTextSnippetType73.runPostedAction(mTarget as ZV3ImageTextSnippetType73)
        }
    }

    // Action ids, which may be used with this runnable
    companion object {
        private const val OPEN_URL = 0
    }
}
