// Stands in for CameraX's CameraX instance holder (CameraX is not served): the lock m and the future p of the
// previous instance's shutdown, already done since no camera was ever opened.
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    public static final Object m = new Object();
    public static ListenableFuture<Void> p = Futures.immediateFuture(null);
}
