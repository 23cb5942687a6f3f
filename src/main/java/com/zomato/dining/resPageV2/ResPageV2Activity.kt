package com.zomato.dining.resPageV2

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.deeplink.DeeplinkUtils
import com.jalmevel.dining.respage.EdResPageFragment

/**
 * Hosts the restaurant page for the intent's "init_model"; the page's app bar picks the status bar
 * style as it collapses.
 */
open class ResPageV2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, EdResPageFragment().apply {
                    // A restaurant link (edition://restaurant?res_id=...) carries the page's params instead of a model.
                    val link = intent.data?.let { uri -> ResPageV2InitModel(uri.getQueryParameter("res_id"), DeeplinkUtils.extractParams(uri)) }
                    arguments = bundleOf("init_model" to (intent.getSerializableExtra("init_model") ?: link))
                }, "EdResPageFragment")
            }
        }
    }

    /** Over the expanded header: a clear bar with light icons. */
    fun applyDefaultStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /** Over the collapsed toolbar: the page's white with dark icons. */
    fun applyCollapsedStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
