// Stands in for Facebook's upload callback of one exception-analysis report (R8 name a_2): a report the server took
// is cleared from storage.
package com.facebook.internal.instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public final class a_2 implements GraphRequest.Callback {
    private final InstrumentData reportData;

    public a_2(InstrumentData reportData) {
        this.reportData = reportData;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        JSONObject body = response.getJsonObject();
        if (response.getError() == null && body != null && body.optBoolean("success")) {
            reportData.clear();
        }
    }
}
