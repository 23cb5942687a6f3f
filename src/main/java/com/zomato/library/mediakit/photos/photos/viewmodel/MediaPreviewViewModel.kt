/*
 * Holds the preview screen's button text and overlay data as observable values, with no logic of
 * its own.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MediaPreviewViewModel : ViewModel() {
    val buttonText = MutableLiveData<String>()
    val overlayData = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData>()
}
