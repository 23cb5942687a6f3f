/*
 * map returns a MediatorLiveData that recomputes mapper on each source change, but only while it
 * has an active observer.
 */
package com.zomato.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataTransformer {

    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapper: (X) -> Y): LiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(source) { result.value = mapper(it) }
        return result
    }
}
