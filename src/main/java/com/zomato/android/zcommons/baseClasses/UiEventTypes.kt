/*
 * Two enums: attach and detach events, and activity or fragment UI types.
 */
package com.zomato.android.zcommons.baseClasses

enum class UI_EVENT_TYPE {
    ATTACHED,
    DETACHED
}

enum class UI_TYPE {
    ACTIVITY,
    FRAGMENT
}
