/*
 * Dispatches on kind to one of five actions on target. Kind 0 calls a() on it, kind 1 sets its n
 * to -1, and kind 2 notifies each listener of a YoutubePlayerPresenter's player that it is ready.
 * Kind 3 calls d(null) on its b. Any other kind sweeps the b map of a b_2, which links calls to
 * UrlRequests.
 */
package androidx.camera.core.impl

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.mediarouter.media.f_2
import com.application.zomato.eduikit.youtubeplayer.YoutubePlayerPresenter
import com.google.firebase.messaging.K
import com.google.net.cronet.okhttptransport.b_2
import okhttp3.Call
import org.chromium.net.UrlRequest

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class CaseRunnable(val target: Any, val kind: Int) : Runnable {

    override public fun run(){
        val kind = this.kind
        val target = this.target

        when (kind) {
            0 -> {
                (target as Camera2CameraImpl.c_2).a();
            }
            1 -> {
                (target as f_2.c_2).n = -1;
            }
            2 -> {
                val presenter = target as YoutubePlayerPresenter;
                // Each listener receives the player's instance, in the order the listener
                // collection iterates.
                for (it in presenter.player.listeners){
                    it.onReady(presenter.player.getInstance());
                }
            }
            3 -> {
                val lifecycleCallback = target as K.a_2;
                lifecycleCallback.a.action
                lifecycleCallback.b.d(null)
            }

            else -> {
                val transport : b_2 = target as b_2;
                val iterator : MutableIterator<MutableMap.MutableEntry<Call, UrlRequest>> = transport.b.entries.iterator();
                // Cancels the requests of calls that were cancelled and drops them from the map.
                while (iterator.hasNext()) {
                    try{
                        val (call, urlRequest) = iterator.next();
                        if (call.isCanceled()) {
                            // Removing through the iterator keeps the iteration valid while
                            // entries are dropped, and each request is cancelled after its entry
                            // is gone.
                            iterator.remove();
                            urlRequest.cancel();
                        }
                    }catch(e : RuntimeException){

                    }

                }
            }
        }
    }
}
