/*
 * Runs one of three unrelated jobs, chosen by `type`, and casts `target` and `data` to whatever
 * that branch needs. Type 0 shows an `AuthActivity` cancel button and records a metric. Type 1
 * sends an install ping at most once per application id, with the timestamp kept in shared
 * preferences. Any other type positions and styles a snippet's bottom tag. A caller that pairs a
 * `type` with the wrong `target` or `data` class gets a `ClassCastException` at run time.
 */
package com.amazon.identity.auth.apay.activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.application.zomato.district.R
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import java.io.Serializable

class ApayActivityRunnable(
    @JvmField val target: Any?,
    @JvmField val data: Serializable?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as AuthActivity).findViewById<View>(R.id.cancelBtn).visibility = View.VISIBLE
                // `data` is cast to a nullable String, so a null session value still reaches the
                // metric call.
                InstrumentUtil.addMetricEvent(
                    "DelayedCancel",
                    "LWA_LITE_SDK.BUSINESS_METRICS",
                    data as String?
                )
            }
            1 -> {
                val context = target as Context
                val applicationId = data as String
                // If the crash shield has flagged this class, the whole ping is skipped and
                // nothing is stored.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager::class.java)) {
                    try {
                        val sharedPreferences =
                            context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE
                            )
                        // The key includes the application id, so each id keeps its own ping
                        // record.
                        val pingKey = applicationId + "pingForOnDevice"
                        val lastPingTime = sharedPreferences.getLong(pingKey, 0L)
                        // 0 is the default for a missing key, meaning no ping was ever stored;
                        // once a time is saved, later runs do nothing.
                        if (lastPingTime == 0L) {
                            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.sendInstallEvent(applicationId)
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                                }
                            }
                            // The timestamp is written even when `sendInstallEvent` threw, because
                            // the inner catch absorbs that error, so a failed send is not retried.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager::class.java)
                    }
                }
            }
            else -> {
                val snippet = target as ZV2ImageTextSnippetType19
                // Place the bottom tag so that half of its height overlaps the image container
                val viewTopHeight = snippet.bottomTag.height
                // For example, a tag 40 px high and an image container 200 px high give a top
                // margin of 180, which puts half of the tag over the container's last 20 px. If
                // the views are not measured yet, both heights are 0 and the margin is 0.
                val viewBottomTopMargin = snippet.imageContainer.height - (viewTopHeight / 2)
                val layoutParams = snippet.bottomTag.layoutParams
                // Layout params of any other type are left unchanged.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(
                        layoutParams.marginStart,
                        viewBottomTopMargin,
                        layoutParams.marginEnd,
                        layoutParams.bottomMargin
                    )
                    // The params are assigned back so that the changed margin is applied.
                    snippet.bottomTag.layoutParams = layoutParams
                }

                // Set background gradient drawable

                val snippetData = data as V2ImageTextSnippetDataType19
                // If `tagData` or its gradient is null, `drawable` is null and the tag's
                // background is cleared.
                val gradientBackground = snippetData.tagData?.gradientColorData
                val drawable = gradientBackground?.let {
                    val defaultRadius = snippet.resources.getDimension(
                        R.dimen.sushi_spacing_micro
                    )
                    // This writes the radius into the gradient data held by `data`. A 40 px tag
                    // with the flag set gets a radius of 20f, which gives fully rounded ends.
                    it.cornerRadius = if (snippetData.bottomTagRadiusEqualToHeight == true
                    ) viewTopHeight / 2.0f else defaultRadius
                    it.getLinearGradientColorDrawable(
                        snippet.context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
                snippet.bottomTag.background = drawable
            }
        }
    }
}
