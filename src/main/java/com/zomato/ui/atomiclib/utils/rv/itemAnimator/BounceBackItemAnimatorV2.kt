/*
 * A DefaultItemAnimator that keeps the holders whose add animations are running, along with
 * batches of pending additions.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class BounceBackItemAnimatorV2 : DefaultItemAnimator() {

    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
}
