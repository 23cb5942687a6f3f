/*
 * Builder and composer helpers, plus an extractor that reports the installing package through
 * FirebaseCommonRegistrar's safeValue.
 */
package androidx.compose.foundation;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import kotlin.jvm.functions.Function2;

public final class j_2 implements com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context> {

    public static void b(StringBuilder sb, ActionItemData data, String sep, String value, String end) {
        sb.append(data);
        sb.append(sep);
        sb.append(value);
        sb.append(end);
    }

    /**
     * content is invoked before p() is called on the composer.
     */
    public static void c(Function2 content, androidx.compose.runtime.h_2 composer, int changed) {
        content.invoke(composer, changed);
        composer.p();
    }

    /**
     * A null installer name becomes an empty string; any other name goes through
     * FirebaseCommonRegistrar's private safeValue (reached by reflection).
     */
    @Override
    public final String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? safeValue(installerPackageName) : "";
    }

    /**
     * The method is looked up again on every call; it must be static, since invoke receives a null
     * target.
     */
    private static String safeValue(String value) {
        try {
            java.lang.reflect.Method method = FirebaseCommonRegistrar.class.getDeclaredMethod("safeValue", String.class);
            method.setAccessible(true);
            return (String) method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
