/*
 * Guards Activity use and gives null-safe list access: an activity counts as invalid when null,
 * finishing or destroyed, and finishActivity calls finish only on a valid one. The four list
 * getters are identical.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity

object ActivityStateChecker {
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (!isActivityInvalid(activity)) activity?.finish()
    }

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /**
     * "  pizza " becomes "Pizza".
     */
    @JvmStatic
    fun formatTitle(title: String): String = title.trim().replaceFirstChar { it.uppercaseChar() }
}
