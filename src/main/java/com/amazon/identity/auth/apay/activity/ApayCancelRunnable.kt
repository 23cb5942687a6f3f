/*
 * Runs one of four small actions on `target`, chosen by `type`. Type 0 starts cancelling an
 * `AuthActivity` sign-in, but only while the authorization service connection is still
 * uninitiated. Types 1 to 3 pass straight through to a player callback, a gallery update and a
 * tag-layout action.
 */
package com.amazon.identity.auth.apay.activity

import com.amazon.identity.auth.device.authorization.ServiceConnectionState
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper
import com.application.zomato.eduikit.youtubeplayer.YoutubePlayerPresenter
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

class ApayCancelRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    private fun cancelIfServiceUninitiated(target : AuthActivity) {
        target.apply {
            // Only cancel while the service connection has not been started
            if (!isFinishing &&
                ThirdPartyAuthorizationHelper.serviceStatus == ServiceConnectionState.UNINITIATED) {
                // The flag is set before the UI runnable is posted. That runnable shows the
                // cancelling text and, one second later, `ApayDelayRunnable` type 0 reports the
                // cancellation.
                authState.cancelled = true
                runOnUiThread(ApayUiRunnable(this, 0))
            }
        }
    }

    private fun runTagLayout(target: ZTagLayout5) {
        ZTagLayout5.runPostedAction(target)
    }

    override fun run() {
        when (type) {
            // Any type other than 0, 1 or 2 falls through to the tag layout.
            0 -> cancelIfServiceUninitiated(this@ApayCancelRunnable.target as AuthActivity)
            1 -> notifyPlayer(this@ApayCancelRunnable.target as YoutubePlayerPresenter)
            2 -> updateGallery(this@ApayCancelRunnable.target as BaseGalleryView)
            else -> runTagLayout(this@ApayCancelRunnable.target as ZTagLayout5)
        }
    }

    private fun notifyPlayer(target: YoutubePlayerPresenter) {
        target.callback.call()
    }

    private fun updateGallery(target: BaseGalleryView) {
        target.runPostedUpdate()
    }
}
