package com.application.zomato.gooutandroid.activity

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity

// The app's single-fragment host, with only the member its insets listener uses; nothing opens it yet.
class SingleActivity : AppCompatActivity() {

    companion object {
        // The navigation bar's colour while no side inset asks for a transparent bar.
        const val NAVIGATION_BAR_COLOR = Color.BLACK
    }
}
