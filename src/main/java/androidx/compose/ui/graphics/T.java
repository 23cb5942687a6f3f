/*
 * Creates an empty temporary file in the given directory with a fixed name prefix and the given
 * suffix and attributes; a null suffix yields the .tmp ending.
 */
package androidx.compose.ui.graphics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class T {

    public T() {
    }

    public static Path c(Path directory, String suffix, FileAttribute<?>[] fileAttributes) throws IOException {
        return Files.createTempFile(directory, "parallelscatter", suffix, fileAttributes);
    }
}
