/*
 * Wraps two context calls: starting a service that must enter the foreground, and registering a
 * broadcast receiver.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class a0 {

    public a0() {
    }

    public static void b(Context context, Intent intent) {
        // The started service is expected to call startForeground soon after, or the system stops
        // it and reports an error.
        context.startForegroundService(intent);
    }

    public static void c(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The exported flag lets broadcasts from other apps reach this receiver, not only system
        // and own-app ones.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
