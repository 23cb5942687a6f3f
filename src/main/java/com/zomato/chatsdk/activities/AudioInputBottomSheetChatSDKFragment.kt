package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    interface InteractionHandler {
        fun onAudioInputClosed()
    }

    var interactionHandler: InteractionHandler? = null
}
