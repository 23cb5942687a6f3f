package androidx.compose.animation.core;

public final class B implements A {

    @Override
    public final float a(float fraction) {
        // Identity curve: output equals input, e.g. 0.3 gives 0.3.
        return fraction;
    }
}
