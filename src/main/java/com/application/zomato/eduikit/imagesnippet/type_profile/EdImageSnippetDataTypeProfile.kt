/*
 * Data for the profile image snippet, plus two payloads that update a bound row in part: one
 * toggles the loader, the other shows a picked image URI.
 */
package com.application.zomato.eduikit.imagesnippet.type_profile

import android.net.Uri
import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdImageSnippetDataTypeProfile(
    val imageData: ImageData? = null,
    val clickAction: ActionItemData? = null
) : DTBaseSnippetData(), UniversalRvData

data class EdImageSnippetLoadingPayload(val isLoading: Boolean)

data class EdImageSnippetUriPayload(val uri: Uri)
