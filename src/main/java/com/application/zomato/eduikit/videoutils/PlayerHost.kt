package com.application.zomato.eduikit.videoutils

// this will indicate if the child player can play or not
interface PlayerHost {
    /**
     * Asked by a Playable before it plays; PlayerContainerView passes itself upward, so the answer
     * chains to the outermost host.
     */
    fun canChildPlay(child: Playable): Boolean
}
