/*
 * Records a button click, with its extras, through AtomicInitConfig.
 */
package com.application.zomato.gooutandroid.init.atomic

object GoOutAtomicTracker {
    fun trackButtonClick(data: Any?, extras: Map<String, Any?>?) = AtomicInitConfig.trackClick(data, extras)
}
