/*
 * Renders a header as a bold title over a subtitle, both TextViews stacked in a padded, full-width
 * vertical LinearLayout. Binding writes both texts straight from LocationHeaderV3Data.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/**
 * Both fields default to null, which leaves the matching TextView empty. SaveAddressViewModel
 * builds one from its location's display title and subtitle.
 */
data class LocationHeaderV3Data(val title: String? = null, val subtitle: String? = null) : UniversalRvData

class LocationHeaderV3VR(val interaction: AddressFieldViewModel.AddressFieldInteraction) :
    BaseSnippetViewRenderer<LocationHeaderV3Data>(LocationHeaderV3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // Passing the view's current typeface keeps that face and only adds the bold style.
        val title = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val subtitle = TextView(parent.context)
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(subtitle)
        }
        return SnippetViewHolder(view, object : DataBinder<LocationHeaderV3Data> {
            // Rebinding a recycled holder overwrites both texts, so no text from a previous item
            // survives, even when data is null.
            override fun setData(data: LocationHeaderV3Data?) {
                title.text = data?.title
                subtitle.text = data?.subtitle
            }
        })
    }
}
