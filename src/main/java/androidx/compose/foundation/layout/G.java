/*
 * Small layout helpers for offsets and width arithmetic.
 */
package androidx.compose.foundation.layout;

public final class G {

    /**
     * The width difference goes in as the first value, with 0 as the second.
     */
    public static void a(androidx.compose.material3.internal.d_2 target, float widthDiff) {
        target.a(widthDiff, 0.0f);
    }

    /**
     * For (10, 4, 2, 3) the result is (10 - 4) * 2 + 3 = 15.
     */
    public static int b(int contentWidth, int containerWidth, int gap, int childWidth) {
        return (contentWidth - containerWidth) * gap + childWidth;
    }
}
