/*
 * Identity easing: each fraction is returned unchanged, so 0.25 stays 0.25.
 */
package androidx.compose.animation.core;

public final class B implements Easing {

    @Override
    public final float transform(float fraction) {
        return fraction;
    }
}
