package androidx.cardview;

public final class a_2 {

    // Attribute ids of the card view's styleable.
    public static final int[] a = {16843071, 16843072, 2130968804, 2130968805, 2130968806, 2130968808, 2130968809, 2130968810, 2130969433, 2130969434, 2130969436, 2130969437, 2130969439};
}
