package com.zomato.android.zcommons.baseinterface

/** An activity whose back press is offered first to its pages' listeners, the latest first. */
open class BaseCommonsActivity : BaseActivity() {

    interface BackPressListener {
        /** Returns whether the page took the back press. */
        fun onBackPressed(): Boolean
    }

    private val backPressListeners = ArrayList<BackPressListener>()

    fun addBackPressListener(listener: BackPressListener) {
        backPressListeners.add(listener)
    }

    fun removeBackPressListener(listener: BackPressListener) {
        backPressListeners.remove(listener)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backPressListeners.asReversed().none { it.onBackPressed() }) super.onBackPressed()
    }
}
