/*
 * Subclass that overrides nothing: its popup callbacks behave exactly as
 * PopupType1ActionListener's, using the same handler and activity.
 */
package com.application.zomato.gooutandroid.clickaction

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class PopupType2ActionListener(
    clickActionHandler: EdClickActionHandler,
    activity: WeakReference<FragmentActivity>
) : PopupType1ActionListener(clickActionHandler, activity)
