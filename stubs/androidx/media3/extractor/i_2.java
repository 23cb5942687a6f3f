// Stands in for Facebook's error-report feature callback (R8 name i_2): when the feature is on, error reports start.
package androidx.media3.extractor;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

public final class i_2 implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            ErrorReportHandler.enable();
        }
    }
}
