package androidx.media3.exoplayer.mediacodec

import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.mqtt.init.MqttSdkConfig
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttToken
import org.eclipse.paho.client.mqttv3.internal.ClientComms
import org.eclipse.paho.client.mqttv3.internal.ClientState

/**
 * Runs one of three actions chosen by a; b is cast to the type that branch expects, so a and b
 * must be paired correctly.
 */
class i_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                // AsynchronousMediaCodecCallback keeps its lock, flush count and flush steps private:
                // reached by reflection.
                val target = b as AsynchronousMediaCodecCallback
                fun field(name: String) = AsynchronousMediaCodecCallback::class.java.getDeclaredField(name).apply { isAccessible = true }
                fun method(name: String, vararg types: Class<*>) =
                    AsynchronousMediaCodecCallback::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
                // The decrement and the check share the callback's lock, so concurrent runs see one
                // consistent count.
                synchronized(field("lock").get(target)) {
                    // Once shutDown is set, later runs change nothing.
                    if (!field("shutDown").getBoolean(target)) {
                        field("pendingFlushCount").setLong(target, field("pendingFlushCount").getLong(target) - 1L)
                        val pendingCount = field("pendingFlushCount").getLong(target)
                        if (pendingCount <= 0L) {
                            // Below zero means more decrements than expected and is reported as an
                            // error; exactly zero completes the flush.
                            if (pendingCount < 0L) {
                                method("setInternalException", IllegalStateException::class.java).invoke(target, IllegalStateException())
                            } else {
                                method("flushInternal").invoke(target)
                            }
                        }
                    }
                }
            }
            1 -> {
                val activity = b as DetailedScratchCardActivityV2
                val animation = activity.translateAnimation
                // With no animation set, nothing starts; a null animatedView is skipped too.
                if (animation != null) {
                    activity.binding.animatedView?.startAnimation(animation)
                }
            }
            else -> {
                val sender = b as org.eclipse.paho.android.service.a_2
                System.currentTimeMillis()
                MqttSdkConfig.logger?.log(null)
                val comms = sender.a
                if (comms != null) {
                    val pingCallback = org.eclipse.paho.android.service.a_2.b()
                    // ClientComms keeps its client state and its failure handling private: reached by
                    // reflection.
                    fun handleRunException(e: Exception) = ClientComms::class.java
                        .getDeclaredMethod("handleRunException", Exception::class.java).apply { isAccessible = true }.invoke(comms, e)
                    // Any exception from sending goes to handleRunException and counts as no token.
                    val token: MqttToken? = try {
                        (ClientComms::class.java.getDeclaredField("clientState").apply { isAccessible = true }
                            .get(comms) as ClientState).checkForActivity(pingCallback)
                    } catch (e: MqttException) {
                        handleRunException(e)
                        null
                    } catch (e: Exception) {
                        handleRunException(e)
                        null
                    }
                    // A non-null token skips the second log call.
                    if (token != null) {
                        return
                    }
                }
                MqttSdkConfig.logger?.log(null)
            }
        }
    }
}
