/*
 * An abstract class with no members of its own.
 */
package com.zomato.android.zcommons.clickAction

abstract class BaseCommonsClickActionHandler
