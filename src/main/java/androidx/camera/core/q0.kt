/*
 * Runnable whose action is chosen by a: 0 hands a captured image to an ImageSaver, and any other
 * value delivers finished Graph API responses.
 */
package androidx.camera.core

import android.util.Pair
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import java.util.ArrayList

class q0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val request = (b as ImageCapture.e_2).e
                val image = c as P0
                val imageCapture = request.e
                // The saver is built from the request's fields and the image, and is given to the
                // imageCapture.n executor instead of running here.
                imageCapture.n.execute(ImageSaver(image, request.a, image.c.c(), request.b, imageCapture.G, request.c))
            }
            else -> {
                val list = b as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val batch = c as GraphRequestBatch
                // Each request callback gets its own response, in list order, before any batch
                // callback runs, so batch listeners see every request already completed.
                for (element in list) {
                    element.first.onCompleted(element.second)
                }
                val callbacks = batch.callbacks as ArrayList<GraphRequestBatch.Callback>
                for (element in callbacks) {
                    element.onBatchCompleted(batch)
                }
            }
        }
    }
}
