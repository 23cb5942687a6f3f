// Stands in for the Google Pay API client (R8 name m_2; play-services-pay is not served). There is no Pay service here:
// each call runs its remote call at once, which answers from its own request (k_2: availability, i_2: saving a pass).
// The passes saved are kept in savedPasses.
package com.google.android.gms.internal.pay;

import android.app.Activity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public static final int API_UNAVAILABLE = 1;
    public static final List<String> savedPasses = new ArrayList<>();

    private final Activity activity;

    public m_2(Activity activity) {
        this.activity = activity;
    }

    public Task<Object> e(int kind, TaskApiCall<Api.AnyClient, Object> call) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        try {
            for (Class<?> type = call.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals("doExecute") && method.getParameterCount() == 2) {
                        method.setAccessible(true);
                        method.invoke(call, null, result);
                        return result.getTask();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new IllegalStateException("no remote call"));
    }
}
