/*
 * String helpers for colors and lists, plus a composer helper that calls o(key) then j(id, block).
 */
package androidx.compose.animation;

import com.zomato.ui.atomiclib.data.ColorData;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class n {

    /**
     * Each ColorData is appended through its toString, with null appended as "null".
     */
    public static String a(StringBuilder sb, ColorData color1, String sep, ColorData color2, String end) {
        sb.append(color1);
        sb.append(sep);
        sb.append(color2);
        sb.append(end);
        return sb.toString();
    }

    public static void b(int key, androidx.compose.runtime.h_2 composer, int id, Function2 block) {
        composer.o(key);
        composer.j(id, block);
    }

    /**
     * Lists are written through their toString; nothing is returned, so the caller keeps the
     * builder.
     */
    public static void c(StringBuilder sb, List list1, String sep, List list2, String end) {
        sb.append(list1);
        sb.append(sep);
        sb.append(list2);
        sb.append(end);
    }
}
