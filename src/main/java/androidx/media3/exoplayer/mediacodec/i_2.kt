package androidx.media3.exoplayer.mediacodec

import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.mqtt.init.MqttSdkConfig
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttToken

/**
 * Runs one of three actions chosen by a; b is cast to the type that branch expects, so a and b
 * must be paired correctly.
 */
class i_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val target = b as j_2
                // The decrement and the check share target.a's lock, so concurrent runs see one
                // consistent count.
                synchronized(target.a) {
                    // Once target.m is set, later runs change nothing.
                    if (!target.m) {
                        target.l -= 1L
                        val pendingCount = target.l
                        if (pendingCount <= 0L) {
                            // Below zero means more decrements than expected and is reported as an
                            // error; exactly zero completes through target.a().
                            if (pendingCount < 0L) {
                                target.b(IllegalStateException())
                            } else {
                                target.a()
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
                    // Any exception from sending goes to comms.e and counts as no token.
                    val token: MqttToken? = try {
                        comms.i.a(pingCallback)
                    } catch (e: MqttException) {
                        comms.e(e)
                        null
                    } catch (e: Exception) {
                        comms.e(e)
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
