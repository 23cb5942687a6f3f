package com.zomato.lifecycle

import androidx.lifecycle.Observer

interface LifecycleObserver : Observer<Any?>
