// Stands in for Compose's Rect (R8 name h_2; its Offset members are mangled for Java callers): d is the centre as a
// packed Offset (x and y float bits), a tells whether a packed Offset lies inside.
package androidx.compose.ui.geometry;

public final class h_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public h_2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public long d() {
        return offset((left + right) / 2f, (top + bottom) / 2f);
    }

    public boolean a(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= left && x < right && y >= top && y < bottom;
    }
}
