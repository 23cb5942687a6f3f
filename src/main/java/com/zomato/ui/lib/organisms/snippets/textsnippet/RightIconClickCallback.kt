package com.zomato.ui.lib.organisms.snippets.textsnippet

/** Handed with a right-icon tap so the handler can reach the snippet that was tapped. */
class RightIconClickCallback(val snippet: TextSnippetType3)
