/*
 * A LiveData Observer under its own name, adding no members.
 */
package com.zomato.lifecycle

import androidx.lifecycle.Observer

interface DataObserver<T> : Observer<T>
