package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    interface InteractionHandler {
        fun onAudioInputClosed()
        fun onInteractionClicked()
    }

    var interactionHandler: InteractionHandler? = null
}
