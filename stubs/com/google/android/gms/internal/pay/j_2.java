// Stands in for the Google Pay API's save-passes failure listener (play-services-pay is not served): it logs the failure
// for the request the result handler holds.
package com.google.android.gms.internal.pay;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class j_2 implements OnFailureListener {
    private final n resultHandler;

    public j_2(n resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PayClient", "save passes failed for request " + resultHandler.requestCode, e);
    }
}
