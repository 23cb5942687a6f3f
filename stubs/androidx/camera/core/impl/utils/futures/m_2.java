// Stands in for CameraX's ChainingListenableFuture (R8 name m_2; CameraX is not served): with no camera its futures never complete,
// so it is pending until cancelled.
package androidx.camera.core.impl.utils.futures;

public final class m_2 {
    private boolean cancelled;

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean wasPending = !cancelled;
        cancelled = true;
        return wasPending;
    }

    public boolean isDone() {
        return cancelled;
    }
}
