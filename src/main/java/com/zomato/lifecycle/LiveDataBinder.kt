/*
 * Static observe helpers that bind to an owner's lifecycle, add a source to a MediatorLiveData, or
 * pass on only non-null values. A null LiveData is skipped without error, and observeLiveData is a
 * top-level alias.
 */
package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

object LiveDataBinder {

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData?.observe(owner, observer)
    }

    @JvmStatic
    fun <T> observe(mediator: MediatorLiveData<*>, source: LiveData<T>, observer: Observer<in T>) {
        mediator.addSource(source, observer)
    }

    @JvmStatic
    fun <T> observeEvent(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) {
        // The caller's observer is wrapped in a new lambda, so passing the original to
        // removeObserver won't detach it.
        liveData?.observe(owner) { value -> if (value != null) observer.onChanged(value) }
    }
}

fun <T> observeLiveData(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<in T>) =
    LiveDataBinder.observe(liveData, owner, observer)
