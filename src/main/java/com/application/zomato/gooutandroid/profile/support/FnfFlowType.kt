package com.application.zomato.gooutandroid.profile.support

/**
 * The support flow a link opens, with the path of its support center page.
 */
enum class FnfFlowType(val path: String) {
    TICKET("tickets"),
    SHARE_FEEDBACK("share-feedback"),
    FAQ("faq"),
    CHAT("chat"),
    Z_MONEY_FAQ("z-money-faq")
}
