/*
 * Joins strings and objects through a StringBuilder. The result comes back as a finished string or
 * as the open builder, or it is added to a list, or it extends a builder the caller owns. Objects
 * are appended by their toString, so a null argument shows up as the text null.
 */
package androidx.compose.ui.graphics;

import com.quavaren.snippetregistrykt.protos.ClickAction;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;
import java.util.List;

public final class O0 {

    public O0() {
    }

    /**
     * Example: prefix "(", items printing as A and B, separator ", " and suffix ")" give "(A, B)".
     */
    public static String a(String prefix, TextData textData, String separator, TextData secondTextData, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(textData);
        sb.append(separator);
        sb.append(secondTextData);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Joins the same way as a, but returns the builder so the caller can keep appending.
     */
    public static StringBuilder b(String prefix, TextData textData, String separator, TextData secondTextData, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(textData);
        sb.append(separator);
        sb.append(secondTextData);
        sb.append(suffix);
        return sb;
    }

    /**
     * The list is raw, so the joined string is added as one more element of whatever list the
     * caller holds.
     */
    public static void c(String prefix, ClickAction action, ArrayList arrayList) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(action);
        arrayList.add(sb.toString());
    }

    /**
     * Appends in a fixed order, the list's printed form first and then the three keys, and changes
     * the caller's builder in place.
     */
    public static void d(StringBuilder sb, List list, String firstKey, String secondKey, String thirdKey) {
        sb.append(list);
        sb.append(firstKey);
        sb.append(secondKey);
        sb.append(thirdKey);
    }
}
