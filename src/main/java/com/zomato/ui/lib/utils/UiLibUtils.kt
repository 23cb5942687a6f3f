/*
 * Empty object with no members.
 */
package com.zomato.ui.lib.utils

object UiLibUtils
