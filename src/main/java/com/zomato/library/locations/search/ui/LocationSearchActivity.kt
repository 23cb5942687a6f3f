/*
 * Runs the location pick flow: the search fragment lives in the primary container, and
 * openConfirmLocation, also reached through the location fetcher, puts a confirm fragment in the
 * secondary container and posts a swap of the two. The activity owns one LocationSearchController
 * and one ConfirmLocationFragment.Interaction and hands both to its fragments through the host
 * interfaces, so search and confirm share their LiveData. While the primary container is marked
 * hidden, back swaps the containers back instead of leaving, and when the transition back ends the
 * confirm fragment is removed. Saving an address or an empty confirm screen also returns to the
 * search.
 */
package com.zomato.library.locations.search.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.zomato.android.locationkit.data.MessageData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.views.LocationObserver
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.fetcher.LocationFetcher
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.databinding.ActivityLocationSearchBinding

/**
 * Hosts the location search in its primary container and the confirm screen in its secondary
 * one; ViewTransitionRunnable swaps them.
 */
class LocationSearchActivity : AppCompatActivity(), LocationSearchFragment.Interaction, LocationSearchFragment.Host,
    ConfirmLocationFragment.ConfirmLocationHost, SaveAddressFragment.Communicator {

    /**
     * Holds the starter config that onCreate reads from the intent.
     */
    class Model(val config: LocationSearchActivityStarterConfig)

    /**
     * Set in onCreate; reading binding or model before that throws.
     */
    lateinit var binding: ActivityLocationSearchBinding
    lateinit var model: Model
    /**
     * One controller for the activity; getController and locationSearchController return this same
     * instance.
     */
    private val controller = LocationSearchController()
    private var primaryContainerHidden = false

    /**
     * Starts disabled, matching primaryContainerHidden being false; while disabled, back presses
     * go past it to the default handling.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showContainer(binding.primaryContainer, binding.secondaryContainer)
        }
    }

    val transitionListener: Transition.TransitionListener = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            // Back on the search, the confirm screen that was hidden is let go.
            if (!primaryContainerHidden) {
                supportFragmentManager.findFragmentByTag(CONFIRM_TAG)?.let {
                    // commitAllowingStateLoss keeps the removal from throwing when the transition
                    // ends after the activity state was saved.
                    supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
        }
    }

    /** A search opened to pick a location, over the screen. */
    val selectLocationEvent = SingleLiveEvent<LocationSearchActivityStarterConfig?>()

    /**
     * Made once per activity and returned by every getInteraction call, so the confirm screens see
     * the same LiveData holders.
     */
    private val interaction = object : ConfirmLocationFragment.Interaction {
        override val flagLiveData = MutableLiveData<Boolean>()
        override val latLngLiveData = MutableLiveData<ZLatLng>()
        override val itemsLiveData = MutableLiveData<List<Any>?>()

        override fun showMessage(data: MessageData?) = showMessageText(data)

        override fun handleNoContent() {
            showContainer(binding.primaryContainer, binding.secondaryContainer)
        }

        // Returns to the search, then asks the search fragment's contract to refresh; if the
        // fragment or its weakly held model is gone, nothing refreshes.
        override fun onAddressSaved(address: UserAddress) {
            showContainer(binding.primaryContainer, binding.secondaryContainer)
            (supportFragmentManager.findFragmentByTag(SEARCH_TAG) as? LocationSearchFragment)?.contractReference?.get()?.refreshResults()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to a default config.
        model = Model(intent.getSerializableExtra(EXTRA_CONFIG) as? LocationSearchActivityStarterConfig ?: LocationSearchActivityStarterConfig())
        binding = ActivityLocationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each container is tagged with the tag of the fragment it hosts.
        binding.primaryContainer.tag = SEARCH_TAG
        binding.secondaryContainer.tag = CONFIRM_TAG
        onBackPressedDispatcher.addCallback(this, backCallback)
        selectLocationEvent.observe(this, LocationObserver(this, 1))
        controller.messageData.observe(this) { showMessageText(it) }
        // Only on first creation: after recreation the FragmentManager restores the search
        // fragment, so adding it again would stack a second copy. commitNow makes it findable by
        // SEARCH_TAG at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.primaryContainer.id, LocationSearchFragment(), SEARCH_TAG)
                .commitNow()
        }
    }

    /** Closes the overlay: at once, or once its exit has run when animated. */
    fun onDismissRequested(animate: Boolean) {
        if (animate) binding.root.postDelayed(BackPressRunnable(this, this), 300L) else onBackPressed()
    }

    fun isMaplessFlow(): Boolean = model.config.isMaplessFlow

    /**
     * Keeps the back callback in step, so back swaps containers only while the search is hidden.
     */
    fun setPrimaryContainerHidden(hidden: Boolean) {
        primaryContainerHidden = hidden
        backCallback.isEnabled = hidden
    }

    fun setLocationFullScreen(fullScreen: Boolean) {
        binding.locationContainer.layoutParams = binding.locationContainer.layoutParams.apply {
            height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Null data, a null message or an empty one shows no toast.
     */
    private fun showMessageText(data: MessageData?) {
        data?.message?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Same height rule as setLocationFullScreen but for a given container; setting the params back
     * makes the view lay out again.
     */
    fun updateContainerLayout(fullScreen: Boolean, container: FrameLayout) {
        container.layoutParams = container.layoutParams.apply {
            height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun updateFullScreenMode(fullScreen: Boolean) = setLocationFullScreen(fullScreen)

    fun getContainerFragmentManager(): FragmentManager = supportFragmentManager

    /** Closing goes back, then lets the location pick go. */
    override fun onCloseClicked() {
        binding.root.post(TypedRunnable(this, 0))
    }

    override fun startLocationSearch(config: LocationSearchActivityStarterConfig) {
        selectLocationEvent.value = config
    }

    /**
     * The swap runs later from the root view's queue, not within this call.
     */
    fun showContainer(viewToBeShown: FrameLayout, viewCurrentlyShown: FrameLayout) {
        binding.root.post(ViewTransitionRunnable(this, viewToBeShown, viewCurrentlyShown))
    }

    /**
     * commitNow attaches the confirm fragment before the swap is posted; replace drops whatever
     * the secondary container held.
     */
    override fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        supportFragmentManager.beginTransaction()
            .replace(binding.secondaryContainer.id, ConfirmLocationFragment.newInstance(initModel), CONFIRM_TAG)
            .commitNow()
        showContainer(binding.secondaryContainer, binding.primaryContainer)
    }

    /** A fresh fetch opens the confirm screen at the current location. */
    override fun getLocationFetcher(): LocationFetcher = object : LocationFetcher {
        override fun fetchLocation() {
            // Coordinates are read from LocationHelper when the fetch runs, not when the fetcher
            // was made; each getLocationFetcher call makes a new fetcher.
            openConfirmLocation(ConfirmLocationFragment.InitModel(LocationHelper.latitude, LocationHelper.longitude))
        }
    }

    override fun getController(): LocationSearchController = controller

    override val locationSearchController: LocationSearchController
        get() = controller

    override fun getInteraction(): ConfirmLocationFragment.Interaction = interaction

    /**
     * Sets the bottom padding only; left, top and right become 0.
     */
    override fun updateBottomOffset(offset: Int) {
        binding.secondaryContainer.setPadding(0, 0, 0, offset)
    }

    companion object {
        /**
         * Intent extra key under which onCreate expects the serialized starter config.
         */
        const val EXTRA_CONFIG = "location_search_config"
        private const val SEARCH_TAG = "LocationSearchFragment"
        private const val CONFIRM_TAG = "ConfirmLocationFragment"
    }
}
