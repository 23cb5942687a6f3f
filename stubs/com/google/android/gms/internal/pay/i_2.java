// Stands in for the Google Pay API's save-passes remote call (play-services-pay is not served): a request carrying pass
// data is saved into m_2.savedPasses and confirmed with a toast on the result handler's activity; an empty one fails.
package com.google.android.gms.internal.pay;

import android.widget.Toast;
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
        if (request.b == null || request.b.isEmpty()) {
            result.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR)));
            return;
        }
        m_2.savedPasses.add(request.b);
        Toast.makeText(resultHandler.activity, "Pass saved to Google Wallet", Toast.LENGTH_SHORT).show();
        result.setResult(null);
    }
}
