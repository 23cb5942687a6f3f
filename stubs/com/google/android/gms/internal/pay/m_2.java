// Stands in for the Google Pay API client (R8 name m_2; play-services-pay is not served). There is no Pay service here:
// every call completes at once, the availability check with API_UNAVAILABLE and any other call with an ApiException.
package com.google.android.gms.internal.pay;

import android.app.Activity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class m_2 {
    public static final int API_UNAVAILABLE = 1;
    private static final int AVAILABILITY_METHOD_KEY = 7289;

    private final Activity activity;

    public m_2(Activity activity) {
        this.activity = activity;
    }

    public Task<Object> e(int kind, TaskApiCall<Api.AnyClient, Object> call) {
        if (call.zaa() == AVAILABILITY_METHOD_KEY) {
            return Tasks.forResult(API_UNAVAILABLE);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
