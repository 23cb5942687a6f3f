/*
 * Creates, without throwing it, a FileSystemLoopException that names the given file.
 */
package androidx.compose.material3.internal;

import java.nio.file.FileSystemLoopException;

public final class v {
    public static FileSystemLoopException c(String file) {
        return new FileSystemLoopException(file);
    }
}
