/*
 * Shows the confirm-location page: it builds its views in code, creates a ConfirmLocationViewModel
 * through a factory, and on first creation asks it to resolve the coordinates in the arguments.
 * onViewCreated wires each view-model LiveData to a view or to an observer that forwards to the
 * host, and rebuilds the tag rows whenever the tag field changes. A back callback holds the user
 * on a resolved, unsaved point behind a dialog. View fields are set in onCreateView and nulled in
 * onDestroyView, so callbacks must null-check them.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.genericForm.FormEventDispatcher
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.android.zcommons.genericbottomsheet.BottomSheetDispatchObserver
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.rv.LocationTagWithTextView
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import java.io.Serializable
import java.lang.ref.WeakReference

class ConfirmLocationFragment : Fragment() {

    /**
     * Serializable so it can travel in the arguments bundle under INIT_MODEL.
     */
    data class InitModel(val latitude: Double, val longitude: Double) : Serializable

    /**
     * Taken from the attached context, where only getInteraction and updateBottomOffset have no
     * default, and searchController falls back to locationSearchController.
     */
    interface ConfirmLocationHost {
        fun getInteraction(): Interaction?
        fun updateBottomOffset(offset: Int)
        val locationSearchController: com.zomato.library.locations.search.ui.LocationSearchController?
            get() = null
        val searchController: com.zomato.library.locations.search.ui.LocationSearchController?
            get() = locationSearchController
        fun showLocationPrompt(model: com.zomato.library.locations.fragment.UpdateLocationPromptFragment.LocationPromptInitModel) = Unit
    }

    interface ConfirmationCallBacks {
        fun onTextDataUpdated(data: com.zomato.ui.atomiclib.data.text.TextData)
        fun getSearchController(): com.zomato.library.locations.search.ui.LocationSearchController? = null
    }

    /**
     * The fragment calls onAddressSaved on this when the view model reports a saved address.
     */
    interface Interaction {
        val flagLiveData: MutableLiveData<Boolean>
        val latLngLiveData: MutableLiveData<ZLatLng>
        val itemsLiveData: MutableLiveData<List<Any>?>
        fun handleNoContent()
        fun onAddressSaved(address: UserAddress)
        fun showMessage(data: MessageData?)
    }

    /**
     * A weak reference does not keep the context alive, and it is null when the context is not a
     * ConfirmLocationHost.
     */
    var pageHost: WeakReference<ConfirmLocationHost>? = null
    lateinit var viewmodel: ConfirmLocationViewModel
    var continueButton: ZButton? = null
    var contentView: View? = null
    /**
     * Once true, back presses are no longer intercepted.
     */
    var isCancelled = false
    private var addressView: TextView? = null
    var progressView: ProgressBar? = null
    var noContentView: com.zomato.android.zcommons.nocontentview.NoContentView? = null
    private var tagsView: LinearLayout? = null
    /**
     * The selection LiveData the current rows observe, kept so its observers can be dropped when
     * the rows are rebuilt.
     */
    private var observedTagSelection: LiveData<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not the host leaves pageHost null, so every host call below is
        // skipped.
        pageHost = (context as? ConfirmLocationHost)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // ViewModelProvider reuses a stored view model after recreation, so the repo and its
        // service are built only when none exists yet.
        viewmodel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConfirmLocationViewModel(
                ConfirmLocationRepo(RetrofitHelper.createService(ConfirmLocationRepo.Service::class.java, "Locations"))
            ) as T
        })[ConfirmLocationViewModel::class.java]
        val address = TextView(context)
        val tags = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val progress = ProgressBar(context)
        val confirm = ZButton(context).apply {
            setText(R.string.location_confirm_button)
            setOnClickListener(ConfirmLocationClickListener(this@ConfirmLocationFragment))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply {
                id = R.id.title1
                setText(R.string.location_confirm_title)
            })
            addView(address)
            addView(tags)
            addView(progress)
            addView(confirm)
            addOnLayoutChangeListener(LayoutChangeListener(this@ConfirmLocationFragment))
        }
        contentView = root
        addressView = address
        progressView = progress
        continueButton = confirm
        tagsView = tags
        return root
    }

    /**
     * Leaving a located, unsaved point asks first, with the address bouncing; ZDialogListener stays
     * on the page, or sets isCancelled and goes back, which then passes through.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back passes through when leaving was chosen or no point is resolved. The callback
            // disables itself first, because otherwise the re-dispatched press would reach it
            // again and loop.
            if (isCancelled || viewmodel.getLoadState().value != LoadState.LOADED) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
            // Bounces the address up by 12 dp, which is 36 px at density 3, back and forth until
            // cancelled. It is stored in the view model, where onDestroyView finds it.
            viewmodel.setPinAnimator(ObjectAnimator.ofFloat(addressView, View.TRANSLATION_Y, 0f, -12 * resources.displayMetrics.density).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            })
            ZCustomDialog(
                requireContext(),
                getString(R.string.location_leave_title),
                addressView?.text?.toString(),
                getString(R.string.location_leave_stay),
                getString(R.string.location_leave_go_back),
                ZDialogListener(this@ConfirmLocationFragment)
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // A null address shows the not-serviceable text instead.
        viewmodel.addressText.observe(viewLifecycleOwner) { addressView?.text = it ?: getString(R.string.location_not_serviceable) }
        viewmodel.loadingFlag.observe(viewLifecycleOwner, BottomSheetDispatchObserver(this, 3))
        viewmodel.tagField.observe(viewLifecycleOwner) { field ->
            tagsView?.removeAllViews()
            // Drops every observer this view lifecycle placed on the previous selection LiveData.
            // Because ConfirmLocationViewModel passes the same selectedTag each time, the removed
            // rows stop reacting to selection changes.
            observedTagSelection?.removeObservers(viewLifecycleOwner)
            observedTagSelection = field.selectedAddressTag
            field.list.forEach { tag ->
                // A tag that carries a field gets a name input beside it.
                val row = tag.field?.let { LocationTagWithTextView(requireContext(), tagSelectionListener = viewmodel, tagsInteraction = viewmodel, lifecycleOwner = viewLifecycleOwner) }
                // A tag with a field reuses the tag layout inside its text row, and any other tag
                // gets a standalone item.
                val item = row?.tagLayout ?: LocationTagItemVH(requireContext(), tagsInteraction = viewmodel, lifeCycleOwner = viewLifecycleOwner)
                // A toggle is selected only while the selection equals its own tag, and a null
                // selection clears every toggle.
                field.selectedAddressTag.observe(viewLifecycleOwner) { item.toggleButton.setSelectedState(it != null && it == item.tagWithSelection?.addressTag) }
                if (row != null) {
                    row.setData(AddressTagWithText(tag, field.selectedAddressTag, field.tagsEnabled, tag.field))
                } else {
                    item.setData(AddressTagWithSelection(tag, field.selectedAddressTag, field.tagsEnabled))
                }
                // The text row is added when present, so the tag layout inside it is not added a
                // second time.
                tagsView?.addView(row ?: item)
            }
        }
        // Skipped when the host or its interaction is gone.
        viewmodel.savedAddressEvent.observe(viewLifecycleOwner) { pageHost?.get()?.getInteraction()?.onAddressSaved(it) }
        viewmodel.infoMessage.observe(viewLifecycleOwner, DataObserver(this, 0))
        viewmodel.currentLatLng.observe(viewLifecycleOwner, ActivityObserver(this, 0))
        viewmodel.items.observe(viewLifecycleOwner, MultiTypeObserver(this, 0))
        // Location search is followed only when the host supplies a controller.
        pageHost?.get()?.locationSearchController?.let { controller ->
            // The controller's last location reaches the page only as the (location, current) pair it posts.
            val locationObserver = FragmentResultObserver(this, 0)
            controller.locationData.observe(viewLifecycleOwner) { if (it is Pair<*, *>) locationObserver.onChanged(it) }
            controller.pinLocation.observe(viewLifecycleOwner, FormEventDispatcher(this, 1))
        }
        // Only a fresh start fetches, because after recreation the retained view model still holds
        // its location.
        if (savedInstanceState == null) refreshCurrentLocation()
    }

    val hostRef: WeakReference<ConfirmLocationHost>?
        get() = pageHost
    val hostReference: WeakReference<ConfirmLocationHost>?
        get() = pageHost
    var callbackReference: WeakReference<ConfirmationCallBacks>? = null

    fun onLocationUpdated() = refreshCurrentLocation()

    /**
     * Does nothing without InitModel arguments, for example when the fragment was not built by
     * newInstance.
     */
    fun refreshCurrentLocation() {
        (arguments?.getSerializable(INIT_MODEL) as? InitModel)?.let { viewmodel.fetchLocation(it.latitude, it.longitude) }
    }

    override fun onDestroyView() {
        // Stops the infinite bounce, which would otherwise keep animating a view that is being
        // destroyed.
        viewmodel.getPinAnimator()?.cancel()
        contentView = null
        addressView = null
        progressView = null
        continueButton = null
        tagsView = null
        super.onDestroyView()
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        /**
         * Android restores fragment arguments on recreation, so refreshCurrentLocation can read
         * the coordinates again.
         */
        fun newInstance(initModel: InitModel) = ConfirmLocationFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
