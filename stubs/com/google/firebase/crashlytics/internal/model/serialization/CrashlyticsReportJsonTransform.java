// Stands in for Firebase Crashlytics' report JSON transform (not served): a_2 reads one object of a report from JSON; a is its encoder.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import com.google.firebase.encoders.json.d_2;

import java.io.IOException;

public final class CrashlyticsReportJsonTransform {
    public static final d_2 a = new d_2();

    public interface a_2 {
        Object c(JsonReader jsonReader) throws IOException;
    }
}
