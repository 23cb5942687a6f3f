package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An open base view holder that only wraps its item view.
 */
open class RendererViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
