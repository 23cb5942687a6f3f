package com.zomato.dining.zomatoPayV3.common

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

/** Cart rows are the same row when their ids match (or, without ids, when they are equal). */
class ZomatoPayDiffCallbackImpl : UniversalDiffCallback<UniversalRvData>() {

    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldId = (oldItem as? IdentifiableData)?.id
        val newId = (newItem as? IdentifiableData)?.id
        return if (oldId != null || newId != null) oldItem.javaClass == newItem.javaClass && oldId == newId else oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean = oldItem == newItem
}
