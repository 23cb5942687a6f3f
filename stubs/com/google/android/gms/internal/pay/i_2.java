// Stands in for the Google Pay API's save-passes remote call (play-services-pay is not served): with no Pay service it fails.
package com.google.android.gms.internal.pay;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.pay.zzcb;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class i_2 implements RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> {
    private final zzcb.Request request;
    private final n resultHandler;

    public i_2(zzcb.Request request, n resultHandler) {
        this.request = request;
        this.resultHandler = resultHandler;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Object> result) {
        result.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
