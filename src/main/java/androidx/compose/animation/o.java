/*
 * Builds a graphics-layer block for an enter/exit transition from optional alpha, scale and
 * transform-origin animations. init() asks each non-null animation for a value, passing enter and
 * exit data to the generated callbacks. The origin is chosen from the enter or exit side depending
 * on whether the transition reads PreEnter, and the three results go into one block.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.graphics.v1;

import kotlin.jvm.functions.Function1;

public final class o implements w {

    /**
     * Enter-side data; its a().d is tried for the origin.
     */
    public final p d;
    /**
     * Exit-side data; its a().d is tried for the origin.
     */
    public final r e;
    /**
     * Alpha animation, or null when there is none.
     */
    public final Transition.a_2 a;
    /**
     * Scale animation, or null when there is none.
     */
    public final Transition.a_2 b;
    /**
     * Transition whose a.a() picks which side's origin is tried first.
     */
    public final Transition c;
    /**
     * Transform-origin animation; when null, no origin animation is built even if an origin is
     * found.
     */
    public final Transition.a_2 f;

    public o(Transition.a_2 alphaAnim,
             Transition.a_2 scaleAnim,
             Transition transition,
             p enterData,
             r exitData,
             Transition.a_2 transformOriginAnim) {
        this.a = alphaAnim;
        this.b = scaleAnim;
        this.c = transition;
        this.d = enterData;
        this.e = exitData;
        this.f = transformOriginAnim;
    }

    @Override
    public final Function1 init() {

        final p enterDataFinal = this.d;
        final r exitDataFinal = this.e;

        // A null animation gives a null value here, and that null is passed on to the block.
        Transition.a_2.a_3 alpha = this.a != null ? this.a.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enterDataFinal, exitDataFinal), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enterDataFinal, exitDataFinal)) : null;
        Transition.a_2.a_3 scale = this.b != null ? this.b.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enterDataFinal, exitDataFinal), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enterDataFinal, exitDataFinal)) : null;

        // The origin comes from the current side first, falling back to the other side.
        v1 origin = null;
        // In PreEnter the enter side wins, so if both sides have a d, the enter d's b is used; in
        // any other state the exit side wins.
        if (this.c.a.a() == EnterExitState.PreEnter) {
            z enterScale = enterDataFinal.a().d;
            if (enterScale != null) {
                origin = new v1(enterScale.b);
            } else {
                z exitScale = exitDataFinal.a().d;
                if (exitScale != null) {
                    origin = new v1(exitScale.b);
                }
            }
        } else {
            z exitScale = exitDataFinal.a().d;
            if (exitScale != null) {
                origin = new v1(exitScale.b);
            } else {
                z enterScale = enterDataFinal.a().d;
                if (enterScale != null) {
                    origin = new v1(enterScale.b);
                }
            }
        }

        Transition.a_2.a_3 transformOrigin = null;
        if (this.f != null) {
            final v1 finalOrigin = origin;
            transformOrigin = this.f.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.INSTANCE, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(finalOrigin, enterDataFinal, exitDataFinal));
        }
        // Any of the three values may be null when its animation or origin was absent.
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alpha, scale, transformOrigin);
    }
}
