// Stands in for Material's package-private MultiViewUpdateListener (R8 name i_2): a_2 is its per-view listener, given each animation frame with the view.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class i_2 {
    public interface a_2 {
        void c(ValueAnimator valueAnimator, View view);
    }
}
