/*
 * Turns on detection of unbuffered I/O in a StrictMode thread policy builder.
 */
package androidx.compose.material3.internal;

import android.os.StrictMode;

public final class p {
    public static void d(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
