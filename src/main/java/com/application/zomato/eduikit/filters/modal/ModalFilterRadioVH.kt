/*
 * A RecyclerView holder that keeps an optional compound button next to its item view.
 */
package com.application.zomato.eduikit.filters.modal

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

class ModalFilterRadioVH(itemView: View, val checkBox: CompoundButton?) : RecyclerView.ViewHolder(itemView)
