// Stands in for the Google Pay API's availability remote call (play-services-pay is not served): the pass API (request
// type 2) is available (0), any other API unavailable.
package com.google.android.gms.internal.pay;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.pay.zzw;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2 implements RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> {
    private static final int PASS_API = 2;

    private final zzw.Request request;

    public k_2(zzw.Request request) {
        this.request = request;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Object> result) {
        result.setResult(request.a == PASS_API ? 0 : m_2.API_UNAVAILABLE);
    }
}
