// Stands in for an R8 string-concatenation helper (d_2) in android.support.v4.media.
package android.support.v4.media;

public final class d_2 {
    public static String c(String first, String second, String third) {
        return first + second + third;
    }
}
