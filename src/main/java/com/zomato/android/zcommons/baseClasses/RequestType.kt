/*
 * Three kinds of request: normal, load more and tab refresh.
 */
package com.zomato.android.zcommons.baseClasses

enum class RequestType {
    NORMAL,
    LOAD_MORE,
    TAB_REFRESH
}
