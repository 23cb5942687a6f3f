/*
 * Drives the write-review page. It loads the page texts on creation and on refresh, and publishes
 * them, along with visibility and event states, as LiveData. It keeps the review's rating, photos,
 * text and tags until submit. The page pushes input in through onRatingChanged, onPhotosPicked,
 * saveReviewTags and isReviewStateDifferent, and onSubmitClicked packs what was kept into one
 * request. Network calls run in viewModelScope through the repository, and LiveData values are set
 * in the coroutine once each call returns.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.text.Editable
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.photos.photos.PhotosDataProvider
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.WriteReviewRepository
import com.zomato.library.mediakit.reviews.api.WriteReviewService
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.api.model.SubmitReviewRequest
import com.zomato.library.mediakit.reviews.api.model.WriteReviewPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * The write-review page for the restaurant in the extras ("res_id", "type"): loads the page's
 * texts, keeps the rating, picked photos and the entered review, and submits them.
 */
class WriteReviewViewModel(
    private val extras: Bundle,
    val reviewInteraction: WriteReviewFragment.ReviewInteraction?,
    val photosDataProvider: PhotosDataProvider,
    private val repository: WriteReviewRepository = WriteReviewRepository(RetrofitHelper.createService(WriteReviewService::class.java, "MediaKit"))
) : ViewModel(), ZGalleryPhotoRow.Interaction {

    /**
     * Page texts, each set on every successful load from the matching field of the reply.
     */
    val headerText = MutableLiveData<String>()
    val restaurantDetailsText = MutableLiveData<String>()
    val sectionHeaderText = MutableLiveData<String>()
    val sectionSubtitleText = MutableLiveData<String>()
    val mediaSectionHeaderText = MutableLiveData<String>()
    val mediaSectionSubheaderText = MutableLiveData<String>()
    val commentSectionSubheaderText = MutableLiveData<String>()
    /**
     * Length of the review text last stored; set on load and on each isReviewStateDifferent call.
     */
    val characterCount = MutableLiveData<Int>()
    val actionItemData = SingleLiveEvent<ActionItemData?>()
    val ratingPromptVisibility = MutableLiveData<Int>()
    val blankRatingPromptVisibility = MutableLiveData<Int>()
    val mediaSectionVisibility = MutableLiveData<Int>()
    val commentSectionVisibility = MutableLiveData<Int>()
    val additionalCommentsVisibility = MutableLiveData<Int>()
    val tagQuestionsVisibility = MutableLiveData<Int>()
    val photoToastData = MutableLiveData<ReviewToastSectionItemData>()
    val submitEnabled = MutableLiveData<Boolean>()
    val reviewToastData = MutableLiveData<ReviewToastSectionItemData>()
    val rating = MutableLiveData<Int>()
    val photoToastVisibility = MutableLiveData<Int>()
    val reviewToastVisibility = MutableLiveData<Int>()
    val bottomButtonVisibility = MutableLiveData<Int>()
    val shadowVisibility = MutableLiveData<Int>()
    val recyclerItemsVisibility = MutableLiveData<Int>()
    val submitButtonText = MutableLiveData<String>()
    val ratingButtonText = MutableLiveData<String>()
    val scrollToBottom = SingleLiveEvent<Unit>()
    val ncvVisibility = MutableLiveData<Int>()
    val tagsUpdated = MutableLiveData<Unit>()
    val tagSuggestionsVisibility = MutableLiveData<Int>()
    val submitting = MutableLiveData<Boolean>()
    val finishEvent = SingleLiveEvent<Unit>()
    val noContentViewType = MutableLiveData<Int>()
    val toastMessage = SingleLiveEvent<String>()
    val popupActionEvent = SingleLiveEvent<ActionItemData?>()

    /**
     * Set only by showPage; 0 until a page has loaded, or when the reply leaves them out.
     */
    var minTagCount = 0
        private set
    var minCharacterCount = 0
        private set

    /**
     * These initialisers run before the init block below, which is why load() can already read
     * resId and type. A missing res_id becomes an empty string, while a missing type stays null.
     */
    private val resId = extras.getString("res_id").orEmpty()
    private val type = extras.getString("type")
    /**
     * Picked photos, replaced as a whole by onPhotosPicked and handed out only as a copy or as
     * mapped paths.
     */
    private val photos = ArrayList<Photo>()
    /**
     * Tag selections by group key. saveReviewTags, isReviewStateDifferent and onSubmitClicked each
     * replace this map rather than merge into it.
     */
    private var reviewTags = HashMap<String, ArrayList<ReviewTagItemData>>()
    /**
     * The review text as of the last isReviewStateDifferent call; this is what submit sends.
     */
    private var reviewText = ""
    private var recyclerView: RecyclerView? = null

    init {
        // The first load starts as soon as the view model exists. LiveData keeps its latest value,
        // so observers attached afterwards still see what was set.
        load()
    }

    /** The list the tag suggestions show in. */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
    }

    /**
     * Reloads the page the same way init does.
     */
    fun onRefresh() = load()

    private fun load() {
        // Hidden before the call so a retry does not leave an earlier error view showing; it stays
        // hidden when the load succeeds.
        ncvVisibility.value = View.GONE
        viewModelScope.launch {
            val resource = repository.getWriteReviewPage(resId, type)
            val page = resource.data
            // A success without a body is handled like an error.
            if (resource.status == Resource.Status.SUCCESS && page != null) {
                showPage(page)
            } else {
                bottomButtonVisibility.value = View.GONE
                noContentViewType.value = 1
                ncvVisibility.value = View.VISIBLE
            }
        }
    }

    private fun showPage(page: WriteReviewPageResponse) {
        // Missing minimums fall back to 0; for example, a reply without min_tag_count sets
        // minTagCount to 0.
        minTagCount = page.minTagCount ?: 0
        minCharacterCount = page.minCharacterCount ?: 0
        headerText.value = page.header
        restaurantDetailsText.value = page.restaurantDetails
        sectionHeaderText.value = page.sectionHeader
        sectionSubtitleText.value = page.sectionSubtitle
        mediaSectionHeaderText.value = page.mediaSectionHeader
        mediaSectionSubheaderText.value = page.mediaSectionSubheader
        commentSectionSubheaderText.value = page.commentSectionSubheader
        submitButtonText.value = page.submitButtonText
        tagQuestionsVisibility.value = View.GONE
        bottomButtonVisibility.value = View.VISIBLE
        // Uses the text already kept, so after a refresh the count still matches what was typed:
        // 42 characters stays 42.
        characterCount.value = reviewText.length
    }

    fun onRatingChanged(value: Int) {
        rating.value = value
        // Any rating change hides the prompt that onSubmitClicked shows when no rating was set.
        blankRatingPromptVisibility.value = View.GONE
    }

    override fun onAddPhotosClicked() {
        // Passes a copy, so whatever the picker does to its list leaves the kept photos alone
        // until onPhotosPicked runs.
        reviewInteraction?.openMediaSelector(ArrayList(photos))
    }

    /** The photos the picker handed back. */
    fun onPhotosPicked(picked: List<Photo>) {
        // Clearing and then adding replaces the selection; an empty list removes every photo.
        photos.clear()
        photos.addAll(picked)
    }

    fun saveReviewTags(tags: HashMap<String, ArrayList<ReviewTagItemData>>) {
        reviewTags = tags
        tagsUpdated.value = Unit
    }

    /**
     * Takes the review as entered now and tells whether it differs from the one kept before.
     */
    fun isReviewStateDifferent(
        enteredReview: Editable,
        tagMap: HashMap<StyleSpan, Int>,
        selectedTags: HashMap<String, ArrayList<ReviewTagItemData>>
    ): Boolean {
        val text = enteredReview.toString()
        // Map equality compares keys and list contents. List items compare by identity, because
        // ReviewTagItemData has no equals of its own, so a rebuilt but identical tag counts as
        // different.
        val different = text != reviewText || selectedTags != reviewTags
        // The new state is stored even when nothing changed, and the caller's map itself is kept,
        // not a copy.
        reviewText = text
        reviewTags = selectedTags
        characterCount.value = text.length
        return different
    }

    /**
     * Without a rating, the prompt asks for one and nothing is sent. The review text and tags are
     * read from the page through the listener just before sending.
     */
    fun onSubmitClicked(tags: HashMap<String, ArrayList<ReviewTagItemData>>) {
        // A rating never set reads as 0, so it is treated like a blank rating.
        val currentRating = rating.value ?: 0
        if (currentRating <= 0) {
            blankRatingPromptVisibility.value = View.VISIBLE
            return
        }
        reviewInteraction?.showDraftSavedAeroBar(false)
        reviewTags = tags
        // submitting stays true until the reply arrives and is cleared on both outcomes.
        submitting.value = true
        // Tags are reduced to their ids, dropping items without one: {"g": [id "a", id null]}
        // becomes {"g": ["a"]}. Photos are reduced to their paths. The text sent is the kept
        // reviewText, while the tags come from this call's argument.
        val request = SubmitReviewRequest(
            resId,
            type,
            currentRating,
            reviewText,
            tags.mapValues { (_, items) -> items.mapNotNull { it.id } },
            photos.map { it.path }
        )
        viewModelScope.launch {
            val resource = repository.submitReview(request)
            submitting.value = false
            if (resource.status == Resource.Status.SUCCESS) {
                // A success without a message shows no toast but still notifies the listener and
                // finishes.
                resource.data?.message?.let { toastMessage.value = it }
                reviewInteraction?.onSubmitted()
                finishEvent.value = Unit
            } else {
                // On failure, only the repository's message is shown; rating, text, tags and
                // photos stay as they were.
                toastMessage.value = resource.message
            }
        }
    }
}
