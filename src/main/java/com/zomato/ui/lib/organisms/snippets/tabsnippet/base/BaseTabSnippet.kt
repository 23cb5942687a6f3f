/*
 * The common view of any tab snippet data: a nullable list of tab items.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

interface BaseTabSnippet {
    val items: List<BaseTabSnippetItem>?
}
