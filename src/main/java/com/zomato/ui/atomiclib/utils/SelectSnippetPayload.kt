/*
 * Payload carrying only the new selected state of a snippet.
 */
package com.zomato.ui.atomiclib.utils

data class SelectSnippetPayload(val isSelected: Boolean)
