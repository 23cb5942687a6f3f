/*
 * String helpers that append values in a fixed order to a builder.
 */
package androidx.compose.animation;

public final class l_2 {

    /**
     * The capacity only presizes the builder; the result is just sep followed by end.
     */
    public static String a(int capacity, String sep, String end) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(sep);
        sb.append(end);
        return sb.toString();
    }

    /**
     * The boolean is written as "true" or "false" before the end character.
     */
    public static String b(StringBuilder sb, boolean b, char end) {
        sb.append(b);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Null Booleans are appended as "null"; nothing is returned, so the caller reads the builder.
     */
    public static void c(StringBuilder sb, Boolean bool1, String sep, Boolean bool2, String end) {
        sb.append(bool1);
        sb.append(sep);
        sb.append(bool2);
        sb.append(end);
    }
}
