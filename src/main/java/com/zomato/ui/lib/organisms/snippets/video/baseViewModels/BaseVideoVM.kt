package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import androidx.lifecycle.DefaultLifecycleObserver

interface BaseVideoVM : DefaultLifecycleObserver {
    fun release()
    fun resumeVideo()
    fun pauseVideo()
}
