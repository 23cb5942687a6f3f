// Stands in for the YouTube player bridge's posted callback (R8 name d_2), which holds the bridge callbacks.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class d_2 {
    public final YouTubePlayerBridge.YouTubePlayerBridgeCallbacks a;

    public d_2(YouTubePlayerBridge.YouTubePlayerBridgeCallbacks callbacks) {
        this.a = callbacks;
    }
}
