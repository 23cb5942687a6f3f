/*
 * Turns a request for the FAQ page into an in-app support link with flow_type "faq", opens it, and
 * closes itself.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class GenericFaqActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "faq_type" extra is copied onto the link only when present.
        val link = Uri.parse("edition://support").buildUpon()
            .appendQueryParameter("flow_type", "faq")
            .apply { intent.getStringExtra("faq_type")?.let { appendQueryParameter("faq_type", it) } }
            .build()
        // setPackage keeps the link inside this app.
        startActivity(Intent(Intent.ACTION_VIEW, link).setPackage(packageName))
        finish()
    }
}
