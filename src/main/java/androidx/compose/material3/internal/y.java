/*
 * Three unrelated platform helpers: d creates a temp file with a fixed prefix, g sets a job's
 * storage-not-low requirement, and h registers a broadcast receiver with the exported flag.
 */
package androidx.compose.material3.internal;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class y {
    public static Path d(String suffix, FileAttribute[] attributes) throws IOException {
        // The file goes in the default temp directory, and Files.createTempFile throws IOException
        // if it can't be created.
        return Files.createTempFile("parallelscatter", suffix, attributes);
    }

    public static void g(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    public static void h(Context context, com.google.android.play.core.appupdate.internal.k_2 receiver, IntentFilter intentFilter) {
        // 2 = Context.RECEIVER_EXPORTED
        context.registerReceiver(receiver, intentFilter, 2);
    }
}
