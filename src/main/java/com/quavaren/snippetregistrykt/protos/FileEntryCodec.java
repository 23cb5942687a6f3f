/*
 * Holds three unrelated helpers and two adapters that share no state. One static helper mixes ints
 * and another appends a double line to a list. apply pulls the bottom container out of a
 * successful Resource. c reads a JSON object with a filename and Base64 contents, then builds an F
 * only when both are present.
 */
package com.quavaren.snippetregistrykt.protos;

import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.google.firebase.crashlytics.internal.model.F;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.json.d_2;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.commons.network.Resource;

import java.io.IOException;
import java.util.ArrayList;

public final class FileEntryCodec implements CrashlyticsReportJsonTransform.a_2, Function {
    /**
     * The int sum wraps on overflow. offset is added after the rotate, not before.
     */
    public static int mixDigest5(int first, int second, int third, int shift, int offset) {
        // For example 1, 2, 3, shift 4 and offset 5 give 6 rotated to 96, plus 5, which is 101;
        // only the low five bits of shift count.
        return Integer.rotateLeft(first + second + third, shift) + offset;
    }

    public static void appendDoubleLine(String str, double d, ArrayList arrayList) {
        // The double is appended in Java's string form, so 1.0 becomes "1.0" after str.
        arrayList.add(new StringBuilder(str).append(d).toString());
    }

    @Override
    public Object apply(Object obj) {
        Resource resource = (Resource) obj;
        Resource.Status status = resource.status;
        // As in the bottom button mapping, only a SUCCESS status with non-null data returns a
        // value; every other status returns null.
        switch (status) {
            case SUCCESS:
                HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                return homeListGenericResponse != null ? homeListGenericResponse.getBottomContainer() : null;
            default:
                return null;
        }
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        d_2 encoder = CrashlyticsReportJsonTransform.a;
        F.a_2 builder = new F.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "filename": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.a = nextString;
                    } else {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                }
                case "contents": {
                    // Malformed Base64 makes decode throw IllegalArgumentException, which ends the
                    // parse.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    if (decode != null) {
                        builder.b = decode;
                    } else {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing fields, each with a leading space: if both are missing the
        // message is "Missing required properties: filename contents", and if none are missing the
        // string is empty.
        String str = builder.a == null ? " filename" : "";
        if (builder.b == null) {
            str = str.concat(" contents");
        }
        if (str.isEmpty()) {
            return new F(builder.a, builder.b);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}
