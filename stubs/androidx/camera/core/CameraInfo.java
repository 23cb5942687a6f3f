// Stands in for CameraX's CameraInfo (CameraX is not served): the torch state, 1 when on.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
