package com.zomato.ui.atomiclib.init

typealias AtomicUiKit = AtomicInitHolder
