// Stands in for the Play app-update library's internal install-state receiver (R8 name k_2).
package com.google.android.play.core.appupdate.internal;

import android.content.BroadcastReceiver;

public abstract class k_2 extends BroadcastReceiver {
}
