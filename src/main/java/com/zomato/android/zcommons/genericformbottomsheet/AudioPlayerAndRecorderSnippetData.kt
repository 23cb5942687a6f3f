/*
 * Serializable recycler row with no fields of its own, passed to AudioActionCallback.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class AudioPlayerAndRecorderSnippetData : UniversalRvData, Serializable
