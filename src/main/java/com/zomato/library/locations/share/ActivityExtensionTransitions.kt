/*
 * Starts an activity with the new screen sliding in from the right and no exit animation on the
 * current one.
 */
package com.zomato.library.locations.share

import android.app.Activity
import android.content.Intent
import com.application.zomato.district.R

object ActivityExtensionTransitions {
    fun startActivityWithExtensionTransition(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, 0)
    }
}
