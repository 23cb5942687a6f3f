/*
 * Runs one of four actions, chosen by `type`. Type 0 is the middle step of the `AuthActivity`
 * cancel chain: it shows a cancelling message and, 1000 ms later, posts `ApayDelayRunnable` type 0
 * to report the cancellation. Type 1 walks the views under an activity's root and passes suitable
 * text views to `h_2`, guarded by the crash shield. Type 2 calls a fragment's idle-scroll handler.
 * Any other type runs a gallery's posted action.
 */
package com.amazon.identity.auth.apay.activity

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.application.zomato.district.R
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.c_2
import com.facebook.appevents.suggestedevents.f_2
import com.facebook.appevents.suggestedevents.h_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView

class ApayUiRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    private fun showCancelling(target : AuthActivity) {
        target.findViewById<TextView>(R.id.loading_text).text = "Canceling your Amazon Pay authorization"
        // The no-argument `Handler` binds to the calling thread's looper, which is the UI thread
        // when this is reached through `runOnUiThread`.
        Handler().postDelayed(ApayDelayRunnable(target, 0), 1000)
    }

    private fun attachSuggestedEventListeners(target: f_2) {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            try {
                val rootView: View? = AppEventUtility.getRootView(target.a.get())
                val activity: Activity? = target.a.get()
                // If either the root view or the activity can no longer be obtained, nothing is
                // processed.
                if (rootView == null || activity == null) {
                    return
                }
                val viewList: List<View> = c_2.a(rootView)
                for (view in viewList) {
                    // Views flagged as sensitive user data are skipped, and their text is never
                    // read.
                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                        continue
                    }
                    val text: String = c_2.d(view)
                    // Only text of 1 to 300 characters is used, so empty and very long text are
                    // skipped.
                    if (text.length in 1..300) {
                        h_2.a_2.b(view, rootView, activity.localClassName)
                    }
                }
            } catch (e: Exception) {
                // ignored
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, f_2::class.java)
        }
    }

    private fun checkScrollIdle(target: LocationSearchFragment) {
        // State 0 is `RecyclerView`'s idle state, so the handler runs only while the list is not
        // scrolling.
        if (target.binding.recyclerView.scrollState == 0) {
            target.handleIdleScroll()
        }
    }

    private fun runGallery(target: BaseGalleryView) {
        BaseGalleryView.runPostedAction(target)
    }

    override fun run() {
        when (type) {
            0 -> showCancelling(this@ApayUiRunnable.target as AuthActivity)
            1 -> attachSuggestedEventListeners(this@ApayUiRunnable.target as f_2)
            2 -> checkScrollIdle(this@ApayUiRunnable.target as LocationSearchFragment)
            else -> runGallery(this@ApayUiRunnable.target as BaseGalleryView)
        }
    }
}
