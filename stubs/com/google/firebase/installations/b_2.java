// Stands in for Firebase Installations' CrossProcessLock under its R8 name b_2 (private in the served library): a file
// lock that keeps other processes of the app off the persisted installation while it is read.
package com.google.firebase.installations;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class b_2 {
    private final FileChannel channel;
    private final FileLock lock;

    private b_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock, or null when the lock file can't be had. */
    public static b_2 a(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new b_2(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    /** Releases the lock. */
    public void b() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
