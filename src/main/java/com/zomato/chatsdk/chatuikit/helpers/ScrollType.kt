/*
 * Scroll styles the chat can ask for; BETTER_SMOOTH is the only one.
 */
package com.zomato.chatsdk.chatuikit.helpers

enum class ScrollType {
    BETTER_SMOOTH
}
