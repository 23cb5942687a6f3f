/*
 * Renders an AddressField as a padded, full-width TextView driven by an AddressFieldViewModel.
 * Binding passes the item to the view model, and a property-change callback copies the model's
 * field text into the view.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class AddressFieldVR(
    val interaction: AddressFieldViewModel.AddressFieldInteraction,
    val lifecycleOwner: LifecycleOwner
) : BaseSnippetViewRenderer<AddressField>(AddressField::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val view = TextView(parent.context).apply {
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        // There is one view model per created holder, reused for every item that holder is later
        // bound to.
        val viewModel = AddressFieldViewModel(interaction)
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Any property change, whatever its id, rewrites the text, and a null field leaves the
            // view empty.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                view.text = viewModel.field?.text
            }
        })
        return SnippetViewHolder(view, object : DataBinder<AddressField> {
            // Text reaches the view only through the callback above, because binding itself never
            // touches the view.
            override fun setData(data: AddressField?) = viewModel.setItem(data)
        })
    }
}
