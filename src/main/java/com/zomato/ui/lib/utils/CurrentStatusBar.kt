/*
 * Two status bar states: LIGHT or DARK.
 */
package com.zomato.ui.lib.utils

enum class CurrentStatusBar { LIGHT, DARK }
