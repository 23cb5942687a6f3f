/*
 * Shows a search box that sends every text change to the view model, and renders the view model's
 * state as a status message plus a result list. Tapping a result stores it through the view model
 * and returns it to the opener as a fragment result under "location_search_result". The screen
 * then pops itself. The binding exists only between onCreateView and onDestroyView.
 */
package com.quavaren.locationsearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.quavaren.locationsearch.databinding.FragmentSearchLocationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchLocationFragment : Hilt_SearchLocationFragment() {

    private val viewModel: SearchLocationViewModel by viewModels()

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not keep
     * the view hierarchy after its view lifecycle ends.
     */
    var binding: FragmentSearchLocationBinding? = null

    /**
     * The choice is saved and broadcast first, then the result is set, then the screen pops. The
     * bundle can hold the whole result object because LocationSearchResult is Serializable.
     */
    private val adapter = ResultsAdapter { location ->
        viewModel.selectLocation(location)
        setFragmentResult("location_search_result", bundleOf("location" to location))
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentSearchLocationBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops if the view is already gone; the local copy is what the listeners below capture.
        val binding = binding ?: return
        // The back button is shown unless the opener disables it.
        binding.back.visibility =
            if (arguments?.getBoolean("back_button_disabled", false) == true) View.GONE else View.VISIBLE
        binding.back.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.results.layoutManager = LinearLayoutManager(view.context)
        binding.results.adapter = adapter
        // Every edit is sent, clearing the field included; the view model trims the text, waits
        // out fast typing and cancels the previous search.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, which the view model turns into Idle
                // without a request.
                viewModel.search(s?.toString() ?: "")
            }
        })
        // Observed with the view lifecycle, so updates stop after onDestroyView. Loading, Error
        // and Results with no items show a message; Idle and Results with items hide it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val message = when (state) {
                is SearchLocationViewModel.State.Loading -> getString(R.string.location_searching)
                is SearchLocationViewModel.State.Error -> getString(R.string.something_went_wrong)
                is SearchLocationViewModel.State.Results -> if (state.items.isEmpty()) getString(R.string.location_no_results) else null
                else -> null
            }
            binding.message.text = message
            binding.message.visibility = if (message == null) View.GONE else View.VISIBLE
            // Any state other than Results empties the list, so Loading clears the old rows while
            // a new query runs.
            adapter.submit((state as? SearchLocationViewModel.State.Results)?.items.orEmpty())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Small adapter over the platform two-line list item; each submit replaces the whole list and
     * redraws every row.
     */
    private class ResultsAdapter(
        private val onClick: (LocationSearchResult) -> Unit
    ) : RecyclerView.Adapter<ResultsAdapter.Holder>() {

        private var items: List<LocationSearchResult> = emptyList()

        fun submit(newItems: List<LocationSearchResult>) {
            items = newItems
            notifyDataSetChanged()
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
            val subtitle: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.subtitle.text = item.subtitle
            // The listener is set again on every bind, so a recycled row reports the item now at
            // its position.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
