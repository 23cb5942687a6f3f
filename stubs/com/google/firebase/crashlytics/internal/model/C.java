// Stands in for Crashlytics' build id mapping of a native library (arch, library name, build id) and its builder a_2, under their R8 names.
package com.google.firebase.crashlytics.internal.model;

public final class C {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    C(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    public static final class a_2 {
        public String a;
        public String b;
        public String c;

        public C a() {
            String missing = a == null ? " arch" : "";
            if (b == null) missing = missing.concat(" libraryName");
            if (c == null) missing = missing.concat(" buildId");
            if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:".concat(missing));
            return new C(a, b, c);
        }
    }
}
