// Stands in for Facebook's ANR-report feature callback (R8 name j_2): when the feature is on, ANR reports start.
package androidx.media3.extractor;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.anrreport.ANRHandler;

public final class j_2 implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            ANRHandler.enable();
        }
    }
}
