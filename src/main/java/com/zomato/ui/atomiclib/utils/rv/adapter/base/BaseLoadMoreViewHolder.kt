/*
 * An abstract RecyclerView.ViewHolder with no members of its own, for subclasses to extend.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseLoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
