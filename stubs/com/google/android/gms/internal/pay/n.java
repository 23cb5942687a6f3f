// Stands in for the Google Pay API's save-passes result handler (play-services-pay is not served): it keeps the activity and the
// request code the result belongs to.
package com.google.android.gms.internal.pay;

import android.app.Activity;

public final class n {
    public final Activity activity;
    public final int requestCode;

    public n(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
