// Stands in for Firestore's network-change task (R8 name j_2; Firestore is not served): run tells the callback.
package androidx.media3.exoplayer.audio;

import com.google.firebase.firestore.remote.h_2;

import io.grpc.android.b_2;

public final class j_2 implements Runnable {
    private final int kind;
    private final h_2 remote;
    private final b_2.a_2 callback;

    public j_2(int kind, h_2 remote, b_2.a_2 callback) {
        this.kind = kind;
        this.remote = remote;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.k();
    }
}
