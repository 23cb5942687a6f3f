// Stands in for CameraX's ProcessingImageReader (R8 name G0; CameraX is not served): under lock a, k completes when
// the reader is closed; b is its input reader's listener (this$0 the reader). As a reader it hands out no image (no
// camera).
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class G0 implements ImageReaderProxy {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> k;

    @Override
    public s0 f() {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }

    public static final class b {
        public final G0 this$0;

        public b(G0 reader) {
            this.this$0 = reader;
        }
    }
}
