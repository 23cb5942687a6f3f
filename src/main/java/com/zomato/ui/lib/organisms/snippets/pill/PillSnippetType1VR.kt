/*
 * Declares UpdateStatePayload, an empty class with no fields, nested inside PillSnippetType1VR.
 */
package com.zomato.ui.lib.organisms.snippets.pill

class PillSnippetType1VR {
    class UpdateStatePayload
}
