package com.zomato.android.zcommons.genericformbottomsheet

// The sheet keeps one (kind 0) but calls nothing on it.
class GenericFormBottomSheetCallback(val target: Any, val kind: Int)
