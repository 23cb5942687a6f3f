// Stands in for ML Kit's bundled protobuf writer (R8 name G; not served): d gives the encoded size of an unsigned varint.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class G {
    public static int d(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
