package com.zomato.ui.atomiclib.utils.video.toro.media

class PlaybackInfo
