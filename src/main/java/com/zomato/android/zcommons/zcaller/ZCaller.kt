package com.zomato.android.zcommons.zcaller

import androidx.appcompat.app.AppCompatActivity

/**
 * A call to place from an activity; requestCode -1 asks for no result.
 */
class ZCaller(val activity: AppCompatActivity, val number: String?, val requestCode: Int)
