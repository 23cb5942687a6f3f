/*
 * Forwards a back press to the activity only when the overlay container is visible at the moment
 * it runs.
 */
package com.zomato.library.locations.search.ui

import android.view.View

class BackPressRunnable(
    val owner: LocationSearchActivity,
    val activity: LocationSearchActivity
) : Runnable {
    override fun run() {
        if (owner.binding.overlayContainer.visibility == View.VISIBLE) {
            activity.onBackPressed()
        }
    }
}
