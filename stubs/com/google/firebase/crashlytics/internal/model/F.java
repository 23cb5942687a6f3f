// Stands in for Crashlytics' report file entry (a file name and its bytes) and its builder a_2, under their R8 names.
package com.google.firebase.crashlytics.internal.model;

public final class F {
    public final String filename;
    public final byte[] contents;

    public F(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class a_2 {
        public String a;
        public byte[] b;
    }
}
