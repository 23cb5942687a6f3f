package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData

object LegacyUtils {

    @JvmStatic
    fun shareWithImage(context: Context, text: String?, image: ImageData?, trackingData: List<TrackingData>?) =
        shareWithImageUrl(context, text, image?.url, trackingData)

    @JvmStatic
    fun shareWithImageUrl(context: Context, text: String?, imageUrl: String?, trackingData: List<TrackingData>?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            if (imageUrl.isNullOrEmpty()) {
                type = "text/plain"
            } else {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl))
            }
        }
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
