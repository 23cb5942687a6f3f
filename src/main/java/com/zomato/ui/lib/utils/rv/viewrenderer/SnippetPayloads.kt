/*
 * Declares the update payload for snippets, carrying optional action data and an animate flag.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class SnippetPayloads {
    sealed class Payload {
        data class UpdateSnippetPayload(val actionData: UpdateSnippetActionData?, val animate: Boolean) : Payload()
    }
}
