package com.zomato.chatsdk.viewmodels

import com.zomato.android.zcommons.genericbottomsheet.FunctionDelegateObserver

// The pages register function observers under these names; each hands the value to its function.
typealias CallbackObserver = FunctionDelegateObserver
typealias DelegatingObserver = FunctionDelegateObserver
typealias ForwardingObserver = FunctionDelegateObserver
typealias HandlerObserver = FunctionDelegateObserver
