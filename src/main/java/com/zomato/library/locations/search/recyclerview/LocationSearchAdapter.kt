/*
 * Shows each address as a plain text row with its name and display address; assigning a new list
 * redraws every row.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.UserAddress

class LocationSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: LocationSearchListener? = null

    var addresses: List<UserAddress> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The same list as addresses, exposed read-only.
     */
    val items: List<UserAddress>
        get() = addresses

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * Null parts are dropped: a name with no display address shows one line, and both together
     * show two lines.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = addresses[position].let { listOfNotNull(it.name, it.displayAddress).joinToString("\n") }
    }

    override fun getItemCount() = addresses.size

    interface LocationSearchListener {
        fun onLocationClick(source: String)
    }
}
