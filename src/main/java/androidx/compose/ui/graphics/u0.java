/*
 * Makes an audio focus request builder that starts as a copy of an existing request, and deletes a
 * path that need not exist.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class u0 {

    public u0() {
    }

    public static AudioFocusRequest.Builder b(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void c(Path path) throws IOException {
        // Returns quietly when nothing is at the path, but a non-empty directory still makes it
        // throw.
        Files.deleteIfExists(path);
    }
}
