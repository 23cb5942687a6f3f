/*
 * A process-wide map from event keys to observer lists, guarded by locking on the map itself. post
 * delivers a BusEvent to the observers of its key on the main thread; register, unregister,
 * instance and getDefault are aliases.
 */
package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer

object EventBus {

    private val observers = LinkedHashMap<Any, MutableList<Observer<in BusEvent>>>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val instance: EventBus
        get() = this

    @JvmStatic
    fun getDefault(): EventBus = this

    @JvmStatic
    fun subscribe(key: Any, observer: Observer<in BusEvent>) {
        synchronized(observers) {
            val list = observers.getOrPut(key) { ArrayList() }
            // contains uses equals, so subscribing the same observer twice under one key keeps a
            // single entry.
            if (!list.contains(observer)) list.add(observer)
        }
    }

    @JvmStatic
    fun unsubscribe(key: Any, observer: Observer<in BusEvent>) {
        synchronized(observers) {
            observers[key]?.let {
                it.remove(observer)
                // Dropping an emptied key lets post return early for it.
                if (it.isEmpty()) observers.remove(key)
            }
        }
    }

    @JvmStatic
    fun register(key: Any, observer: Observer<in BusEvent>) = subscribe(key, observer)

    @JvmStatic
    fun unregister(key: Any, observer: Observer<in BusEvent>) = unsubscribe(key, observer)

    @JvmStatic
    fun post(event: BusEvent) {
        // The list is copied under the lock, so observers run outside it and may subscribe or
        // unsubscribe during delivery.
        val targets = synchronized(observers) { observers[event.key]?.toList() } ?: return
        // On the main thread, delivery finishes before post returns; from any other thread it is
        // queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            targets.forEach { it.onChanged(event) }
        } else {
            mainHandler.post { targets.forEach { it.onChanged(event) } }
        }
    }
}
