package com.application.zomato.eduikit.imagesnippet.type_profile

import android.net.Uri
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The profile picture row; the payloads below update its loader and its picture in place.
 */
data class EdImageSnippetDataTypeProfile(
    val identity: EdIdentificationData? = null,
    val image: ImageData? = null
) : UniversalRvData

data class EdImageSnippetLoadingPayload(val isLoading: Boolean)

data class EdImageSnippetUriPayload(val uri: Uri)
