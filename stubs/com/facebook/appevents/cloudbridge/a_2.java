// Stands in for the Facebook SDK's cloud-bridge settings callback (R8 name a_2): hands the response to AppEventsCAPIManager.
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class a_2 implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
        AppEventsCAPIManager.INSTANCE.getCAPIGSettingsFromGraphResponse$facebook_core_release(response);
    }
}
