// Stands in for CameraX's ImmediateFuture (R8 name j_2; CameraX is not served): a future that is done from the start,
// failed (a_2) or with a value (c_2).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class j_2<V> implements ListenableFuture<V> {

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Unlike CameraX's ImmediateFuture, which catches and logs a RuntimeException from the
        // executor, this stub lets it reach the caller of addListener.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
        return get();
    }

    public static final class a_2 extends j_2<Object> {
        private final Throwable a;

        public a_2(Throwable cause) {
            this.a = cause;
        }

        @Override
        public Object get() throws ExecutionException {
            throw new ExecutionException(a);
        }
    }

    public static final class c_2<V> extends j_2<V> {
        public static final c_2<Object> b = new c_2<>(null);
        private final V a;

        public c_2(V value) {
            this.a = value;
        }

        @Override
        public V get() {
            return a;
        }
    }
}
