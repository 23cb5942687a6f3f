package com.application.edition.crystal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.crystal.databinding.FragmentCrystalBinding
import com.application.edition.crystal.vm.CrystalViewModel
import com.application.zomato.eduikit.actionitem.OverlayContainerData
import com.application.zomato.eduikit.utils.CrystalRefreshEvent
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class CrystalFragment : Hilt_CrystalFragment() {

    data class InitModel(
        val deeplinkParams: HashMap<String, String>? = null,
        val overlayContainerData: OverlayContainerData? = null
    ) : Serializable

    private val pageViewModel: CrystalViewModel by viewModels()
    lateinit var binding: FragmentCrystalBinding
    val headerBinding: FragmentCrystalBinding
        get() = binding
    var systemBarsInset = 0
    private val adapter = ItemsAdapter()
    private val refreshObserver = CrystalRefreshObserver(this)

    fun getViewModel(): CrystalViewModel = pageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrystalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentContainer.layoutManager = LinearLayoutManager(view.context)
        binding.contentContainer.adapter = adapter
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            systemBarsInset = insets.getInsets(7).top
            v.setPadding(0, systemBarsInset, 0, 0)
            insets
        }
        EventBus.register(CrystalRefreshEvent, refreshObserver)
        pageViewModel.pageLiveData.observe(viewLifecycleOwner) { showPage(it) }
        if (pageViewModel.pageLiveData.value == null) {
            val initModel = arguments?.getSerializable("init_model") as? InitModel
            pageViewModel.init(initModel?.deeplinkParams)
            pageViewModel.fetchData(null)
        }
    }

    private fun showPage(resource: Resource<com.quavaren.snippetregistrykt.protos.CrystalResponse>) {
        val page = resource.data
        val message = when (resource.status) {
            Resource.Status.LOADING -> if (page == null) getString(com.application.zomato.district.R.string.crystal_loading) else null
            Resource.Status.SUCCESS -> null
            else -> resource.message
        }
        binding.statusView.text = message
        binding.statusView.visibility = if (message == null) View.GONE else View.VISIBLE
        val overlay = page?.overlay_container
        binding.crystalOverlay.visibility = if (overlay == null) View.GONE else View.VISIBLE
        binding.crystalOverlayTitle.text = overlay?.title?.text
        binding.crystalOverlaySubtitle.text = overlay?.subtitle?.text
        page?.let { adapter.submit(it.results) }
    }

    override fun onDestroyView() {
        EventBus.unregister(CrystalRefreshEvent, refreshObserver)
        super.onDestroyView()
    }

    internal class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {

        private var items: List<Pair<String, String>> = emptyList()

        fun submit(results: List<SnippetResponse>) {
            items = results.flatMap { snippet ->
                snippet.image_text_snippet_type_19?.items.orEmpty().map { it.title?.text.orEmpty() to it.subtitle1?.text.orEmpty() }
            }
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
            holder.title.text = items[position].first
            holder.subtitle.text = items[position].second
        }
    }
}
