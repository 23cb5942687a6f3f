/*
 * Scales a view to 0.8 and animates it back to 1 over 200 ms.
 */
package com.zomato.ui.android.animations;

import android.view.View;

/**
 * Gives a tapped view a short press-and-release bounce.
 */
public class SnippetAnimator {
    public static SnippetAnimator instance;

    public void animateView(View view) {
        if (view == null) return;
        // Cancelling first makes a second tap restart the bounce instead of blending with it.
        view.animate().cancel();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
