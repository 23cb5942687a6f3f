/*
 * Decides whether the notification blocker may appear and, if so, opens
 * NotificationBlockerFragment on the given activity. A hard blocker already on screen comes first
 * and suppresses it. Without a blocker payload, a launch-count gate combined with a one-time shown
 * flag in preferences decides. A payload replaces that gate with a priority rule: high priority
 * always shows, and any other priority shows only when more than days days have passed since the
 * soft blocker date saved in preferences. Both early exits call onCancel on the callback.
 */
package com.application.edition.commons.notification

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.edition.commons.base.BaseDActivity
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * days is the gap that lower-priority blockers must exceed before they are shown again.
 */
class NotificationBlockerHelper(
    val days: Int = 15
) {
    companion object {
        private const val TAG = "NotificationBlockerFragment"

        /**
         * Returns true when the soft blocker is due, and in that case also stores today's date as
         * the new last shown date.
         */
        private fun shouldShowSoftBlocker(lastShownDate: String?, days: Int?): Boolean {

            val simpleDateFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
            val today: String = simpleDateFormat.format(Date())
            // Formatting then parsing today drops the time of day, so both dates compare at
            // midnight.
            val currentDate = simpleDateFormat.parse(today)

            return when {
                // With no stored date the blocker is shown, and today becomes the baseline for
                // later checks.
                lastShownDate.isNullOrEmpty() -> {
                    BasePreferencesManager.setString(
                        "notification_soft_blocker_shown_date",
                        today
                    )
                    true
                }

                else -> {
                    val lastDate = simpleDateFormat.parse(lastShownDate)
                    if (currentDate != null && lastDate != null) {

                        // The millisecond gap is divided by a day's length and truncated. A 16 day
                        // gap gives 16 > 15 and shows again, while a 15 day gap does not. abs
                        // makes a stored date in the future count the same way.
                        val reShowBlockerAfterDays = if ((Math.abs(lastDate.time - currentDate.time) / 86400000) > days?: 0) {

                            /// Update shown date whenever we are showing the blocker.
                            BasePreferencesManager.setString(
                                "notification_soft_blocker_shown_date",
                                today
                            )
                            true
                        } else {
                            false
                        }

                        reShowBlockerAfterDays
                    } else false
                }
            }
        }
    }

    fun show(
        activity: WeakReference<FragmentActivity>,
        blocker: ShowNotificationBlocker?,
        showCallback: NotificationBlockerCallback?
    ) {

        val shouldShowHardBlocker =
            (activity.get() as? BaseDActivity)?.isHardBlockerShown() ?: false

        // Override the condition if the hard blocker is already displayed
        if (shouldShowHardBlocker) return showCallback?.onCancel() ?: kotlin.Unit

        val currentCount = BasePreferencesManager.getInt("current_app_count", 0)
        val hasBeenShownBefore = BasePreferencesManager.getBoolean("notification_blocker_shown", false)

        // Without a payload this alone decides. For example, a count of 1 hides it, and after one
        // showing the flag keeps it hidden.
        var shouldShowBlocker =
            currentCount >= 2 && !hasBeenShownBefore

        // override the showing conditions based on the priority
        blocker?.let { cta ->
            shouldShowBlocker = when (cta.priority) {
                ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH -> true
                ShowNotificationBlocker.Priority.PRIORITY_TYPE_LOW -> {
                    val lastShownDate =
                        BasePreferencesManager.getString(
                            "notification_soft_blocker_shown_date",
                            null
                        )

                    // Low priority and any other priority go through the same date check.
                    shouldShowSoftBlocker(lastShownDate, days)
                }

                else -> {
                    val lastShownDate =
                        BasePreferencesManager.getString("notification_soft_blocker_shown_date", null)

                    shouldShowSoftBlocker(lastShownDate, days)
                }
            }
        }

        if (!shouldShowBlocker) return showCallback?.onCancel() ?: kotlin.Unit

        // The shown flag is set before the fragment manager or activity state is checked.
        BasePreferencesManager.setBoolean("notification_blocker_shown", true)
        activity.get()?.supportFragmentManager?.let {
            val blockerFragment = NotificationBlockerFragment()
            val bundle = Bundle()
            bundle.putSerializable(NotificationBlockerFragment.BLOCKER_DATA_KEY, blocker)
            // The callback is set on the instance, not in the arguments bundle; the sheet keeps it
            // in its view model.
            blockerFragment.listener = showCallback
            blockerFragment.arguments = bundle
            activity.get()?.apply {
                // The sheet is only shown while the activity is neither finishing nor destroyed.
                // Otherwise nothing is shown and the callback is not called.
                if (!isFinishing && !isDestroyed) {
                    blockerFragment.show(it, TAG)
                }
            }
        }
    }
}
