/*
 * Shows a scrolling list of rows driven by a SaveAddressViewModel, above a footer with two
 * buttons. newInstance puts an InitModel into the arguments, and onCreateView reads it back to
 * build the view model and inflate the binding. onViewCreated then wires the buttons and LiveData
 * observers, so it relies on both being set first. The bottom button goes to the view model,
 * closing goes to the Communicator found on attach, and each saved-address event shows a toast.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.AddressListObserver
import com.zomato.library.locations.address.v2.rv.AddressNavigationObserver
import com.zomato.library.locations.address.v2.rv.AddressViewObserver
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.library.locations.databinding.FragmentSaveAddressBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.share.NavigationAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable

/** The save-address screen: the address form over a footer with the save and change-location buttons. */
class SaveAddressFragment : BaseLocationFragment() {

    /**
     * Implemented by the parent fragment or, failing that, by the host activity; onAttach picks
     * whichever applies.
     */
    interface Communicator {
        fun onCloseClicked()
        fun startLocationSearch(config: LocationSearchActivityStarterConfig)
    }

    /**
     * Serializable so it fits in the arguments bundle; a null location reaches the view model as
     * is.
     */
    data class InitModel(val location: ZomatoLocation?) : Serializable

    lateinit var binding: FragmentSaveAddressBinding
    lateinit var viewmodel: SaveAddressViewModel
    lateinit var communicator: Communicator
    var adapter: UniversalAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when it implements Communicator; otherwise the host context
        // must, or the cast throws ClassCastException.
        communicator = parentFragment as? Communicator ?: context as Communicator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a value of another type give null, so the view model starts with no
        // location.
        val initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel
        // Scoped to this fragment, so the factory runs only when the fragment's store holds no
        // SaveAddressViewModel; an existing one is reused and this initModel is not applied again.
        viewmodel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SaveAddressViewModel(
                    ConfirmLocationRepo(RetrofitHelper.createService(ConfirmLocationRepo.Service::class.java, "Locations")),
                    initModel?.location
                ) as T
        })[SaveAddressViewModel::class.java]
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSaveAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UniversalAdapter(listOf(LocationHeaderV3VR(viewmodel)))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.bottomButton.setOnClickListener { viewmodel.onSaveClicked() }
        binding.secondaryButton.setOnClickListener(ClickRouter(this, 5))
        binding.closeButton.setOnClickListener { communicator.onCloseClicked() }
        // These observers follow the view's lifecycle, so they are dropped when the view is
        // destroyed and not stacked if it is recreated.
        viewmodel.itemsLiveData.observe(viewLifecycleOwner, AddressViewObserver(this, 1))
        viewmodel.errorLiveData.observe(viewLifecycleOwner, AddressListObserver(this, 1))
        viewmodel.locationSearchEvent.observe(viewLifecycleOwner, AddressNavigationObserver(this, 1))
        viewmodel.updateItemEvent.observe(viewLifecycleOwner, ResultEventRouter(this, 0))
        viewmodel.scrollToPositionEvent.observe(viewLifecycleOwner, ViewEventRouter(this, 0))
        // Shows a short toast on every emission; the emitted value itself is ignored.
        viewmodel.savedAddressEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, R.string.address_saved_message, Toast.LENGTH_SHORT).show()
        }
        viewmodel.actionItemEvent.observe(viewLifecycleOwner, WalletEventRouter(this, 0))
    }

    /** Brings the form row at this position into view. */
    fun handleIntEvent(position: Int) {
        // Gives null when the row is not laid out, and then nothing scrolls; otherwise the scroll
        // view moves to the row's top, e.g. a row whose top is 480 px scrolls to y 480.
        binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
            binding.scrollView.smoothScrollTo(0, it.top)
        }
    }

    fun handleActionItem(action: ActionItemData) {
        // Skipped when the fragment is detached and has no context.
        context?.let { NavigationAction.actionWithActionItemData(it, action, null) }
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        /**
         * Stores the model under the key onCreateView reads, so it survives fragment recreation.
         */
        fun newInstance(initModel: InitModel) = SaveAddressFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
