package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

class AudioPlayerAndRecorderSnippetData : Serializable
