/*
 * A chat form screen with no behavior of its own; the empty companion lets other code attach
 * companion extensions.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

class ChatFormFragment : Fragment() {
    companion object
}
