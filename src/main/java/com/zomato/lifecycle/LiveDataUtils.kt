/*
 * Static observe helpers for Java callers. observeForever skips a null LiveData and stays attached
 * until the caller removes the observer.
 */
package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataUtils {

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) =
        LiveDataBinder.observe(liveData, owner, observer)

    @JvmStatic
    fun <T> observeForever(liveData: LiveData<T>?, observer: Observer<in T>) {
        liveData?.observeForever(observer)
    }
}
