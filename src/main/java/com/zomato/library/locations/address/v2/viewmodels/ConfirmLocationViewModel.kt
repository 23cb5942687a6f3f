/*
 * Drives the confirm-location page. It asks ConfirmLocationRepo to resolve a point and maps the
 * repo's location and load-state LiveData into address text, a loading flag, coordinates, a
 * serviceability message and tag data. It also records the selected tag and the name typed for
 * each tag, which confirming reads to ask the repo to save. The isFetchingLocation flag and the
 * LOADING state together block confirming while a lookup runs.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ActivityStateChecker

class ConfirmLocationViewModel(private val repo: ConfirmLocationRepo) : AddressViewModel(), AddressFieldViewModel.AddressFieldInteraction {

    /**
     * Volatile makes a write from any thread, such as the fetch completion lambda, visible to the
     * next read in onConfirmClicked.
     */
    @Volatile
    var isFetchingLocation = false

    private var pinAnimator: ObjectAnimator? = null

    /** The name typed beside each tag, by tag id. */
    private val tagTexts = HashMap<String, String>()

    /**
     * The mapper is created once and shared by every load-state emission.
     */
    val loadingFlag: LiveData<Boolean> = LoadingFlagMapper(this).let { mapper -> repo.loadStateLiveData.map { mapper.apply(it) } }

    /**
     * Joins the non-null display title and subtitle with ", ", so "Home" and null give "Home", and
     * a null location gives null.
     */
    val addressText: LiveData<String?> = repo.locationLiveData.map { location ->
        location?.let { listOfNotNull(it.displayTitle, it.displaySubtitle).joinToString(", ") }
    }

    val savedAddressEvent: LiveData<UserAddress> = repo.savedAddressEvent

    /**
     * Starts as null, so no tag is selected until applyTag runs, and every tagField emission
     * shares this same instance.
     */
    val selectedTag = MutableLiveData<AddressTag?>(null)

    /** Tags can't be changed while a request is running. */
    val tagField: LiveData<AddressTagField> = repo.addressTagsLiveData.map { tags ->
        AddressTagField(tags, selectedTag, loadingFlag.map<Boolean, Boolean?> { !it })
    }

    override fun applyTag(tag: AddressTag?) {
        selectedTag.value = tag
    }

    /** The selected tag is read when the address is saved. */
    override fun onTagSelected(tag: AddressTag?) = Unit

    /**
     * Keyed by tag id, so a later text for the same id replaces the earlier one.
     */
    override fun onFieldTextChanged(field: String, text: String) {
        tagTexts[field] = text
    }

    /**
     * Removing the entry makes confirming fall back to the tag's title.
     */
    override fun onFieldClear(key: String) {
        tagTexts.remove(key)
    }

    override fun onFieldAction(field: String, key: String) = Unit

    override fun onActionClick(item: ActionItemData?) = Unit

    fun handleClickAction(item: ActionItemData?) = onActionClick(item)

    private val noContentTitle = MutableLiveData<String?>()
    private val noContentMessage = MutableLiveData<String?>()

    fun getNoContentTitle(): LiveData<String?> = noContentTitle

    fun getNoContentMessage(): LiveData<String?> = noContentMessage

    override fun onFieldAction(field: String, key: String, inputText: String) = Unit

    fun getLoadState(): LiveData<LoadState> = repo.loadStateLiveData

    fun setPinAnimator(animator: ObjectAnimator?) {
        pinAnimator = animator
    }

    fun getPinAnimator(): ObjectAnimator? = pinAnimator

    /**
     * LOADING is set before the request, so a confirm tap in between is rejected, and the
     * completion lambda clears only isFetchingLocation.
     */
    fun fetchLocation(latitude: Double, longitude: Double) {
        isFetchingLocation = true
        repo.loadStateLiveData.value = LoadState.LOADING
        repo.fetchLocation(latitude, longitude) { isFetchingLocation = false }
    }

    fun onConfirm() = onConfirmClicked()

    /**
     * Lets the host block confirming while it moves the coordinates, using the same flag
     * fetchLocation sets.
     */
    fun onUpdatingCoordsChanged(isUpdatingCoords: Boolean) {
        isFetchingLocation = isUpdatingCoords
    }

    fun onConfirmClicked() {
        // Nothing is saved until a location has resolved, nor while a lookup or request is
        // pending.
        val location = repo.locationLiveData.value ?: return
        if (isFetchingLocation || repo.loadStateLiveData.value == LoadState.LOADING) return
        val tag = selectedTag.value
        // The name is the trimmed text typed for the selected tag, else its formatted title, else
        // the location's display title. For example, "  Mom  " saves as "Mom", while
        // whitespace-only text falls through to the title.
        val name = tag?.id?.let { tagTexts[it] }?.trim().orEmpty()
        val tagTitle = tag?.title?.let { ActivityStateChecker.formatTitle(it) }.orEmpty()
        repo.saveAddress(name.ifEmpty { tagTitle }.ifEmpty { location.displayTitle.orEmpty() }, location)
    }

    val locationEnabled = MutableLiveData<Boolean>()
    val buttonData = MutableLiveData<com.zomato.ui.atomiclib.data.button.ButtonData?>()
    val locationMapFooter = MutableLiveData<com.zomato.android.locationkit.data.LocationMapFooter>()

    /** The located point, once its address is known. */
    val currentLatLng: LiveData<ZLatLng?> = repo.locationLiveData.map { it?.let { location -> ZLatLng(location.entityLatitude, location.entityLongitude) } }

    /** What the host is told about the point: that it can't be served; null once it can. */
    val infoMessage: LiveData<MessageData?> = repo.loadStateLiveData.map {
        // Only NO_CONTENT yields the message, and every other state, including LOADING, gives
        // null.
        if (it == LoadState.NO_CONTENT) MessageData(ResourceUtils.getString(R.string.location_not_serviceable)) else null
    }

    /** The point's address tags, as the host lists them. */
    val items: LiveData<List<Any>?> = repo.addressTagsLiveData.map { it }

    var pinLocationInfo: PinLocationInfo? = null
        private set

    fun handleButtonClick(button: ButtonData?) = handleClickAction(button?.clickAction)

    fun updatePinLocation(info: PinLocationInfo?) {
        pinLocationInfo = info
    }

    /** Text typed for the page is the name of the selected tag's address. */
    fun onTextReceived(text: String) {
        // With no tag selected, the text is dropped.
        selectedTag.value?.id?.let { onFieldTextChanged(it, text) }
    }

    /** A location picked elsewhere (first: the location, second: whether it is the current one) is looked up here. */
    fun onLocationSelected(selection: Pair<*, *>) {
        // Anything other than a Location in first is ignored, and second is not read.
        val location = selection.first as? Location ?: return
        fetchLocation(location.latitude, location.longitude)
    }

    fun onLocationStateChanged(enabled: Boolean) {
        locationEnabled.value = enabled
    }

    fun setLocationMapFooter(footer: com.zomato.android.locationkit.data.LocationMapFooter) {
        locationMapFooter.value = footer
    }
}
