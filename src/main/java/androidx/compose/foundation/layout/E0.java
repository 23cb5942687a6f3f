/*
 * Starts app-controlled window-inset animations through WindowInsetsController.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class E0 {

    public static void b(WindowInsetsController controller, int types, CancellationSignal signal, WindowInsetsAnimationControlListener listener) {
        // A duration of -1 gives no fixed length, and a null interpolator is passed.
        controller.controlWindowInsetsAnimation(types, -1L, null, signal, listener);
    }
}
