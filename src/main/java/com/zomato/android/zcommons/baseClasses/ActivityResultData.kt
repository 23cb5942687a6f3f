package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/** An activity result as it arrived: its request code, result code and data. */
data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)
