/*
 * Process-wide holder for a settable supplier of weakly held activities.
 */
package com.zomato.walletkit

import android.app.Activity
import java.lang.ref.WeakReference

object WalletActivityTracker {

    var activityProvider: (() -> List<WeakReference<Activity>>)? = null
}
