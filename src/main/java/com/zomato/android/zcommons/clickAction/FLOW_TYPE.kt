/*
 * Enumerates two flow types; the shown code gives them no behaviour.
 */
package com.zomato.android.zcommons.clickAction

enum class FLOW_TYPE {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
