/*
 * Adapts a Kotlin one-argument function into a DoubleUnaryOperator, which o0 passes to the colour
 * space as its encoding curve.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class x0 implements DoubleUnaryOperator {
    /**
     * The wrapped function, set once in the constructor and called on every evaluation.
     */
    public final Function1 a;

    public x0(Function1 function) {
        this.a = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // The input is boxed to a Double for the call, and the result must be a Number, or the
        // cast throws.
        return ((Number) this.a.invoke(d)).doubleValue();
    }
}
