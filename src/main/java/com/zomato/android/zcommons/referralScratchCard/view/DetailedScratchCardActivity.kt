/*
 * Scratch card detail screen holding its binding and two optional animations; binding is lateinit,
 * so reading it before it is assigned throws.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity

class DetailedScratchCardActivity : AppCompatActivity() {

    class Binding(val animatedView: View?)

    lateinit var binding: Binding
    var translateAnimation: Animation? = null
    var slideUpDownAnimation: Animation? = null
}
