// Stands in for media3's PlaybackInfo (R8 name t0), which media3 keeps package-private and so out of reach from
// androidx.camera.core; e is the playback state (x reports it), f the playback error (K reports it), k tells whether playback is running (playing state, play requested, no suppression).
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public final class t0 {
    public final int a;
    public final boolean b;
    public final int c;
    public final int e;
    public final boolean l;
    public final int m;
    /** The playback suppression reason. */
    public final int n;
    /** The playback error, or null. */
    public final ExoPlaybackException f;

    public t0(int playbackState, boolean playWhenReady, int suppressionReason, ExoPlaybackException playbackError) {
        this.a = playbackState;
        this.b = playWhenReady;
        this.c = suppressionReason;
        this.e = playbackState;
        this.l = playWhenReady;
        this.m = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
        this.n = suppressionReason;
        this.f = playbackError;
    }

    public boolean k() {
        return a == Player.STATE_READY && b && c == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
