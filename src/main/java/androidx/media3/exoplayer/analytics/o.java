// The app's failure listener that R8 moved under this name: it logs a failed task; R8 also moved the app's
// colour-from-data helper here (b: a ColorData as a colour in the given context).
package androidx.media3.exoplayer.analytics;

import android.util.Log;
import android.content.Context;
import com.google.android.gms.tasks.OnFailureListener;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ActivityResolver;

public final class o implements OnFailureListener {
    public static Integer b(Context context, Context receiver, String name, Context themed, ColorData data) {
        return ActivityResolver.getColorFromData(themed, data);
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("GoogleWallet", "task failed", e);
    }
}
