/*
 * Creates a MediaMuxer writing to an open file descriptor in the given output format, letting its
 * IOException propagate, and separately sets a StaticLayout.Builder's justification mode.
 */
package androidx.compose.ui.text.android;

import android.media.MediaMuxer;
import android.text.StaticLayout;

import java.io.FileDescriptor;
import java.io.IOException;

public final class T {
    public static MediaMuxer a(FileDescriptor fileDescriptor, int outputFormat) throws IOException {
        return new MediaMuxer(fileDescriptor, outputFormat);
    }

    public static void b(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
