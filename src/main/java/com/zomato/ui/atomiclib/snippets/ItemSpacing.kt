package com.zomato.ui.atomiclib.snippets

import java.io.Serializable

data class ItemSpacing(val start: Int?, val end: Int?, val top: Int?, val bottom: Int?) : Serializable
