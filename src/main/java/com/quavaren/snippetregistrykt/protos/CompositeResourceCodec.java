/*
 * Groups unrelated helpers and adapters that share no state. Two static helpers mix ints and build
 * strings. b turns a Tink proto key serialization into an XChaCha20Poly1305Key, checking the type
 * URL and key version. apply pulls the bottom button out of a successful Resource. c reads one
 * JSON object of build ID, library name and architecture into a builder and builds the result.
 */
package com.quavaren.snippetregistrykt.protos;

import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.d_2;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.crashlytics.internal.model.C;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class CompositeResourceCodec implements d_2.a_2, CrashlyticsReportJsonTransform.a_2, Function {
    /**
     * The three-way int sum wraps on overflow before it and last go to the rotate.
     */
    public static int mixDigest4(int first, int second, int third, int last) {
        // rotateLeft uses only the low five bits of last, so 33 rotates like 1 and a negative
        // value rotates right; for example 1, 2, 3 and 4 give 6 rotated by 4, which is 96.
        return Integer.rotateLeft(first + second + third, last);
    }

    public static StringBuilder buildTextSummary(String str, TextData textData, List list, String str2, String str3) {
        // Parts go in the order str, textData, str2, list, str3, so list follows str2 rather than
        // its parameter position; a null textData or list appears as "null".
        StringBuilder sb = new StringBuilder(str);
        sb.append(textData);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
        return sb;
    }

    public static void appendIconLine(String str, Icon icon, ArrayList arrayList) {
        // Adds str followed by the icon's string form as one element, for example "icon: " plus
        // the icon's toString.
        arrayList.add(new StringBuilder(str).append(icon).toString());
    }

    @Override
    public Key b(ProtoKeySerialization serialization) throws GeneralSecurityException {
        // Grants the access that SecretBytes.copyFrom demands before it holds raw key bytes.
        SecretKeyAccess access = InsecureSecretKeyAccess.get();
        // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException, so
        // callers catching only the checked exception will not catch it.
        if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                com.google.crypto.tink.proto.XChaCha20Poly1305Key keyProto = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Only version 0 is accepted; any other version falls through to the
                // GeneralSecurityException below.
                if (keyProto.getVersion() == 0) {
                    // The output prefix type is converted by I.a, the key bytes are copied into
                    // SecretBytes, and the ID requirement may be null.
                    return XChaCha20Poly1305Key.create(com.google.crypto.tink.aead.I.a(serialization.getOutputPrefixType()), SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), serialization.getIdRequirementOrNull());
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException unused) {
                // Malformed proto bytes become a GeneralSecurityException; the parser's exception
                // is not kept as the cause.
                throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
    }

    @Override
    public Object apply(Object obj) {
        Resource resource = (Resource) obj;
        Resource.Status status = resource.status;
        // Only a SUCCESS status with non-null data yields the bottom button; every other status
        // returns null, and a null status makes the switch throw NullPointerException.
        switch (status) {
            case SUCCESS:
                HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                return homeListGenericResponse != null ? homeListGenericResponse.getBottomButton() : null;
            default:
                return null;
        }
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d_2 encoder = CrashlyticsReportJsonTransform.a;
        C.a_2 builder = new C.a_2();
        // Reads exactly one object; unknown names are skipped, and if a name repeats, the last
        // value wins.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "buildId": {
                    String nextString = jsonReader.nextString();
                    // A null string throws NullPointerException with the field's name rather than
                    // leaving the builder field unset.
                    if (nextString != null) {
                        builder.c = nextString;
                    } else {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                }
                case "libraryName": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.b = nextString;
                    } else {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                }
                case "arch": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.a = nextString;
                    } else {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Fields that never appear stay unset on the builder, and builder.a() decides what that
        // means.
        return builder.a();
    }
}
