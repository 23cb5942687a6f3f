package androidx.compose.ui.graphics;

import java.nio.file.FileSystemException;

public final class r {

    public r() {
    }

    public static FileSystemException b(String file) {
        return new FileSystemException(file);
    }
}
