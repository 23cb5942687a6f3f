package com.zomato.cartkit.genericcartV2

/** The cart pages register their function observers under this name too. */
typealias CartDelegateObserver = SwitchingFunctionObserver
