/*
 * Shows offers fetched by GenericOfferWallViewmodel in a list, with a NoContentView over it for
 * loading, error and retry. newInstance stores the init model in the arguments. onViewCreated
 * passes the model to the view model, feeds its two LiveData streams into the NoContentView and
 * the adapter, then starts the fetch, which retry also calls.
 */
package com.application.edition.promo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.EdListFactory
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class GenericOfferWallFragment : Hilt_GenericOfferWallFragment() {

    private val offerWallViewModel: GenericOfferWallViewmodel by viewModels()

    /**
     * Built lazily once per fragment, so it outlives view recreation and is reattached to each new
     * RecyclerView; it holds the fragment only weakly.
     */
    private val listAdapter by lazy { UniversalAdapter(EdListFactory.createItems(ActivityReference(WeakReference(this)))) }

    var recyclerView: RecyclerView? = null

    private var ncv: NoContentView? = null

    fun getViewModel(): GenericOfferWallViewmodel = offerWallViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The local name shadows the field; also stores the view in the field so the observer set
        // in onViewCreated can reach it.
        val ncv = NoContentView(context).also { ncv = it }
        ncv.setActionListener(null, object : NoContentView.NoContentListener {
            override fun onRetry() = offerWallViewModel.fetchData()
        })
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        // The NoContentView is added last, so it draws over the list.
        return FrameLayout(context).apply {
            addView(recyclerView)
            addView(ncv)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before fetchData, since the request is built from it; a missing or
        // wrong-typed argument leaves it null.
        offerWallViewModel.initModel = arguments?.getSerializable(INIT_MODEL) as? GenericOfferWallInitModel
        offerWallViewModel.ncvStateLiveData.observe(viewLifecycleOwner) { ncv?.handleNCVState(it) }
        offerWallViewModel.offersLiveData.observe(viewLifecycleOwner) { listAdapter.setItems(it) }
        offerWallViewModel.fetchData()
    }

    companion object {
        const val INIT_MODEL = "init_model"

        fun newInstance(initModel: GenericOfferWallInitModel?) = GenericOfferWallFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
