package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class DiningSearchV14Fragment : Fragment() {

    var billboardImageView: View? = null

    var billboardLottieView: ZLottieAnimationView? = null
}
