/*
 * Holds unrelated helpers: one appends an object's class name to a string, one adds a string
 * followed by a Border to a list, one returns container.a applied to rect.d(), and apply casts its
 * argument to j_2.
 */
package androidx.compose.ui.text;

import com.quavaren.snippetregistrykt.protos.Border;

import java.util.ArrayList;

public final class x implements y, com.google.common.base.Function {
    public static String b(String str, org.bouncycastle.crypto.h_2 instance) {
        return str.concat(instance.getClass().getName());
    }

    public static void c(String str, Border border, ArrayList arrayList) {
        arrayList.add(new StringBuilder(str).append(border).toString());
    }

    @Override
    public boolean a(androidx.compose.ui.geometry.h_2 rect, androidx.compose.ui.geometry.h_2 container) {
        return container.a(rect.d());
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // A non-null argument of another type throws ClassCastException; null passes through
        // unchanged.
        return (androidx.media3.extractor.mp4.j_2) obj;
    }
}
