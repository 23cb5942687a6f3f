package com.zomato.chatsdk.activities

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity

// The chat's new-ticket screen, with only the members its activity-result callback uses; nothing opens it yet.
class NewTicketActivity : BaseAppCompactActivity() {

    val mediaHelper = MediaHelper()

    // Keeps the media that a picker returned for the ticket.
    class MediaHelper {
        val attachments = mutableListOf<Uri>()

        fun handleActivityResult(activity: NewTicketActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data ?: return
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) attachments.add(clipData.getItemAt(i).uri)
            } else {
                data.data?.let { attachments.add(it) }
            }
        }
    }
}
