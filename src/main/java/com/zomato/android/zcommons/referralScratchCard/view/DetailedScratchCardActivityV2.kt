package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity

// The scratch card's detail screen, with only the members its animation runnable uses; nothing opens it yet.
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    class Binding(val animatedView: View?)

    var binding = Binding(null)

    // The card's slide, once the screen has made it.
    var translateAnimation: Animation? = null
}
