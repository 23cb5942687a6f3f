// Stands in for the Cronet OkHttp transport's request registry (R8 name b_2; Cronet is not served): b maps each OkHttp
// call to its Cronet request. Without Cronet no request is registered.
package com.google.net.cronet.okhttptransport;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import org.chromium.net.UrlRequest;

public final class b_2 {
    public final Map<Call, UrlRequest> b = new LinkedHashMap<>();
}
