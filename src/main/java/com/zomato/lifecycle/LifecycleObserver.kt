/*
 * Observer of any value, plus a factory that wraps a lambda.
 */
package com.zomato.lifecycle

import androidx.lifecycle.Observer

interface LifecycleObserver : Observer<Any?>

/**
 * Returns a plain Observer, not a LifecycleObserver.
 */
fun <T> LifecycleObserver(onChanged: (T) -> Unit): Observer<T> = Observer(onChanged)
