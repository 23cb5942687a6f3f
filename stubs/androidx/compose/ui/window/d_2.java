// Stands in for the Amazon Pay SDK's background task (R8 name d_2) that getPaymentMetadata submits with the activity.
package androidx.compose.ui.window;

import android.app.Activity;

public final class d_2 implements Runnable {
    public final Activity a;
    public final int b;

    public d_2(Activity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
