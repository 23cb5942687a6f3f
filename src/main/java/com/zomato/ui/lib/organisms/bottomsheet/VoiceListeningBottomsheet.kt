/*
 * A bottom sheet fragment whose view is a single TextView. It shows prompt, or the string resource
 * when prompt is null or blank, e.g. "  ".
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * When the system recreates the fragment, it uses the no-argument constructor Kotlin generates
 * from the default value, so initModal is null then.
 */
class VoiceListeningBottomsheet(val initModal: InitModal? = null) : BottomSheetDialogFragment() {

    data class InitModal(val source: String? = null) : Serializable

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance in the process.
         */
        var currentSource: String? = null
    }

    var listenerReference: WeakReference<Any>? = null

    var prompt: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = prompt?.takeIf { it.isNotBlank() } ?: getString(R.string.voice_listening_prompt)
        }
}
