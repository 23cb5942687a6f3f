/*
 * Adds nothing to BaseTabSnippetInteraction and only gives it another name.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

interface TabSnippetInteraction : BaseTabSnippetInteraction
