package com.zomato.reviewsFeed.chooserestaurant

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/** The choose-restaurant screen; only the views its observers set are here. */
class ChooseRestaurantActivity : AppCompatActivity() {

    class Binding(val loadingView: View, val loaderButton: ZButtonWithLoader, val noResultsView: View)

    lateinit var binding: Binding
}
