/*
 * Each default delegates inward, so unless one is overridden onBackPressed returns false.
 */
package com.application.zomato.eduikit.activity

interface BackPressHandler {

    fun handleBackPress(): Boolean = false

    fun handleBackPressed(): Boolean = handleBackPress()

    fun onBackPressed(): Boolean = handleBackPressed()
}
