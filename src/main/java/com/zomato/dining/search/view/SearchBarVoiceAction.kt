/*
 * Serves as a no-argument callback that opens the voice listening bottom sheet with source
 * "search", registers the fragment as its listener through a weak reference, and hands the helper
 * the stored "micSearch" preference string.
 */
package com.zomato.dining.search.view

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.utils.VoiceListeningHelper
import java.lang.ref.WeakReference

internal class SearchBarVoiceAction(
  private val fragment: DiningSearchV14Fragment
) : () -> Unit {
  override fun invoke() {
    fragment.apply {
      val modal = VoiceListeningBottomsheet.InitModal(
        source = "search"
      )
      val bottomsheetData = VoiceListeningBottomsheet(modal)
      // This static source is shared across sheets, so it is set from the modal before the sheet
      // is shown.
      VoiceListeningBottomsheet.currentSource = modal.source
      bottomsheetData.listenerReference = WeakReference(this)
      VoiceListeningHelper.showBottomsheet(
        WeakReference(activity),
        bottomsheetData,
        BasePreferencesManager.getString("micSearch", "")
      )
    }
  }
}
