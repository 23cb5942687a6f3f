// Stands in for Facebook's suggested-events view observer (R8 name f_2; its processing is private): on a layout pass it
// walks the activity's clickable views on the UI thread through ApayUiRunnable type 1.
package com.facebook.appevents.suggestedevents;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.amazon.identity.auth.apay.activity.ApayUiRunnable;

import java.lang.ref.WeakReference;

public final class f_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<Activity> a;

    public f_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }

    @Override
    public void onGlobalLayout() {
        Activity activity = a.get();
        if (activity != null) {
            activity.runOnUiThread(new ApayUiRunnable(this, 1));
        }
    }
}
