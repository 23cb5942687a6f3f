// The app's failure listener that R8 moved under this name: it logs a failed task.
package androidx.media3.exoplayer.analytics;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class o implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.w("GoogleWallet", "task failed", e);
    }
}
