/*
 * A DefaultItemAnimator that keeps running and pending move and add animations, and the squeeze
 * listeners remove holders from these lists as they end.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class SqueezeItemAnimator : DefaultItemAnimator() {

    /**
     * Holds one holder's pending move, from its start to its end coordinates.
     */
    class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val movesList = ArrayList<ArrayList<MoveInfo>>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
}
