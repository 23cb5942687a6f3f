/*
 * Runs a write-review screen. It binds the inflated layout into a FragmentWriteReviewBinding and
 * builds a WriteReviewViewModel from the fragment arguments merged with saved state. It then
 * mirrors the view model's LiveData into text, visibility and enabled state on the bound views.
 * User input flows the other way: the rating bar, submit button, back arrow and toast-snippet
 * buttons call into the view model or into handleActionItem, which either finishes the activity or
 * shows an AlertData popup. Whether submit is enabled is recomputed in onTagSelectionChanged from
 * the ReviewTagSectionView children of tagQuestionsSectionLayout, the character count and the
 * rating. binding and viewModel are null until initViews assigns them, so every access goes
 * through safe calls.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.text.selection.d_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.district.R
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zmediakit.photos.photos.model.GalleryMediaProvider
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.databinding.FragmentWriteReviewBinding
import com.zomato.library.mediakit.databinding.WriteReviewSeparatorLayoutBinding
import com.zomato.library.mediakit.photos.photos.PhotosDataProvider
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.DeliveryOrderRenderer
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagSectionView
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewTagInteraction
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetPool
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setBackDrawable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import java.lang.ref.WeakReference

class WriteReviewFragment : LazyStubFragment(), WriteReviewTagInteraction,
    V2ImageTextSnippetType10Interaction {
    /**
     * Set in initViews by casting the fragment's dataBinding; stays null before that, and all view
     * access uses safe calls so a missing binding turns each step into a no-op.
     */
    var binding: FragmentWriteReviewBinding? = null
    /**
     * Created once per initViews call from the merged arguments and saved state; every observer
     * and click listener in this class routes through this instance.
     */
    var viewModel: WriteReviewViewModel? = null
    var handler: Handler? = null
    var pendingRefresh = false
    val visibleRect = Rect()

    override fun getLayoutId(): Int =
        R.layout.fragment_write_review

    /**
     * Builds the binding by checking each required view id in turn, and fails fast when any one of
     * them is absent.
     */
    override fun getDataBinding(inflatedView: View): ViewBinding {
        // id always holds the id currently being checked, so when the run block is left early it
        // still names the view that was not found.
        var id = R.id.additionalCommentsContainer
        run missingId@{
            // Each lookup that yields null leaves the labelled run block through return@missingId,
            // skipping the constructor call and falling through to the exception below.
            val additionalCommentsContainer = d_2.a<ConstraintLayout>(inflatedView, id) ?: return@missingId
            id = R.id.blank_rating_prompt
            val blankRatingPrompt = d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.bottomBtnLayout
            val bottomBtnLayout = d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.commentSectionContainer
            // commentSectionContainer and toolbar_write_review must be present, but their results
            // are not passed to the binding constructor.
            d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.commentSectionSubheader
            val commentSectionSubheader = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.containerView
            val containerView = d_2.a<ConstraintLayout>(inflatedView, id) ?: return@missingId
            id = R.id.edit_text
            val editText = d_2.a<NitroTagEditText>(inflatedView, id) ?: return@missingId
            id = R.id.linear_layout_container
            val linearLayoutContainer = d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.media_comment_section_layout
            val mediaCommentSectionLayout = d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.mediaSectionContainer
            val mediaSectionContainer = d_2.a<ConstraintLayout>(inflatedView, id) ?: return@missingId
            id = R.id.mediaSectionHeader
            val mediaSectionHeader = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.mediaSectionSubheader
            val mediaSectionSubheader = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.photo_toast_snippet
            val photoToastSnippet = d_2.a<ZV2ImageTextSnippetType10>(inflatedView, id) ?: return@missingId
            id = R.id.ratingBar
            val ratingBar = d_2.a<ZStarRatingBar>(inflatedView, id) ?: return@missingId
            id = R.id.ratingBtn
            val ratingBtn = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.ratingPromptContainer
            val ratingPromptContainer = d_2.a<FrameLayout>(inflatedView, id) ?: return@missingId
            id = R.id.recycler_view
            val recyclerView = d_2.a<RecyclerView>(inflatedView, id) ?: return@missingId
            id = R.id.recyclerViewItems
            val recyclerViewItems = d_2.a<ZTouchInterceptRecyclerView>(inflatedView, id) ?: return@missingId
            id = R.id.restaurantNameAddress
            val restaurantNameAddress = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.reviewScreenHeader
            val reviewScreenHeader = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.review_toast_snippet
            val reviewToastSnippet = d_2.a<ZV2ImageTextSnippetType10>(inflatedView, id) ?: return@missingId
            id = R.id.rootContainerView
            val rootContainerView = d_2.a<ConstraintLayout>(inflatedView, id) ?: return@missingId
            id = R.id.scroll_container
            val scrollContainer = d_2.a<FrameLayout>(inflatedView, id) ?: return@missingId
            id = R.id.scroll_view
            val scrollView = d_2.a<ScrollView>(inflatedView, id) ?: return@missingId
            id = R.id.sectionHeaderSubtitleTv
            val sectionHeaderSubtitleTv = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.sectionHeaderTv
            val sectionHeaderTv = d_2.a<ZTextView>(inflatedView, id) ?: return@missingId
            id = R.id.shadowUp
            val shadowUp = d_2.a<View>(inflatedView, id) ?: return@missingId
            id = R.id.submitButton
            val submitButton = d_2.a<ZButton>(inflatedView, id) ?: return@missingId
            id = R.id.tag_questions_section_layout
            val tagQuestionsSectionLayout = d_2.a<LinearLayout>(inflatedView, id) ?: return@missingId
            id = R.id.toolbar_arrow_back
            val toolbarArrowBack = d_2.a<IconFont>(inflatedView, id) ?: return@missingId
            id = R.id.toolbar_write_review
            d_2.a<Toolbar>(inflatedView, id) ?: return@missingId
            id = R.id.writeReviewNCV
            val writeReviewNCV = d_2.a<NoContentView>(inflatedView, id) ?: return@missingId
            id = R.id.writeReviewSeparatorLayout
            val writeReviewSeparatorLayout = d_2.a<View>(inflatedView, id) ?: return@missingId
            // The separator is a nested layout, so it gets its own
            // WriteReviewSeparatorLayoutBinding, which is handed to the outer binding.
            val separatorBinding = WriteReviewSeparatorLayoutBinding.bind(writeReviewSeparatorLayout)
            id = R.id.zgallery_photo_row
            val zgalleryPhotoRow = d_2.a<ZGalleryPhotoRow>(inflatedView, id) ?: return@missingId
            // The root is cast to LinearLayout; a layout whose root is some other type throws
            // ClassCastException here rather than the missing-view error.
            return FragmentWriteReviewBinding(
                inflatedView as LinearLayout,
                additionalCommentsContainer, blankRatingPrompt, bottomBtnLayout, commentSectionSubheader,
                containerView, editText, linearLayoutContainer, mediaCommentSectionLayout,
                mediaSectionContainer, mediaSectionHeader, mediaSectionSubheader, photoToastSnippet,
                ratingBar, ratingBtn, ratingPromptContainer, recyclerView, recyclerViewItems,
                restaurantNameAddress, reviewScreenHeader, reviewToastSnippet, rootContainerView,
                scrollContainer, scrollView, sectionHeaderSubtitleTv, sectionHeaderTv, shadowUp,
                submitButton, tagQuestionsSectionLayout, toolbarArrowBack, writeReviewNCV,
                separatorBinding, zgalleryPhotoRow
            )
        }
        // Reached only when a lookup failed; the message carries the full resource name of the id
        // left in the variable above.
        val resourceName = inflatedView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires the screen. It creates the view model from merged extras, hides the gallery row when
     * storage permission is denied, styles the edit text, attaches listeners and registers the
     * LiveData observers.
     */
    override fun initViews(view: View, bundle: Bundle?) {
        binding = dataBinding as FragmentWriteReviewBinding?
        val fragmentListener = WriteReviewFragmentListener(this)
        // Arguments are copied first and the saved bundle second; Bundle.putAll replaces existing
        // keys, so a saved value wins over an argument with the same key.
        val extras = Bundle()
        if (arguments != null) {
            val arguments = arguments
            if (arguments != null) {
                extras.putAll(arguments)
            }
        }
        if (bundle != null) {
            extras.putAll(bundle)
        }
        // The context is held weakly, so the photos provider does not keep the fragment's context
        // alive on its own.
        val journalInteraction = PhotosDataProvider(
            WeakReference(context),
            GalleryMediaProvider.getInstance(context, null)
        )
        viewModel = WriteReviewViewModel(extras, fragmentListener, journalInteraction)
        // The permission check only runs while the fragment is added and its activity is neither
        // finishing nor destroyed.
        val fragment: Fragment? = if (isAdded) this else null
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                if (StoragePermissionUtils.getStatus(
                        activity,
                        null,
                        false,
                        null,
                        30
                    ) == StoragePermissionStatus.DENIED
                ) {
                    binding?.zgalleryPhotoRow?.setGalleryContainerVisibility(8)
                }
            }
        }
        handler = Handler()
        // The edit text underline uses teal 500 while focused and teal 400 otherwise.
        binding?.editText?.setUnderlineColorInFocus(
            ResourceUtils.getColor(
                context,
                R.color.sushi_teal_500
            )
        )
        binding?.editText?.setUnderlineColorNormal(
            ResourceUtils.getColor(
                context,
                R.color.sushi_teal_400
            )
        )
        // The suggestions RecyclerView is handed to the view model; its visibility is then driven
        // by tagSuggestionsVisibility in initObservers.
        viewModel?.setRecyclerView(binding?.recyclerView)
        binding?.toolbarArrowBack?.setOnClickListener { handleBackPress() }
        val refreshLayout = binding?.writeReviewNCV
        // This local copy shadows the property for the rest of the method, so the lambdas below
        // capture one stable reference and smart casts work on it.
        val viewModel = viewModel
        // When there is no view model, null is passed as the refresh listener instead of a lambda.
        refreshLayout?.setOnRefreshListener(viewModel?.let { model -> { model.onRefresh() } })
        binding?.writeReviewNCV?.setNoContentViewType(1)
        // Both toast snippets get the same setup, which makes this fragment their interaction
        // target.
        binding?.let { setupToastSnippet(view = it.photoToastSnippet) }
        binding?.let { setupToastSnippet(view = it.reviewToastSnippet) }
        // The view model also acts as the gallery row's interaction, so photo events from the row
        // go straight to it.
        binding?.zgalleryPhotoRow?.let { galleryRow ->
            if (viewModel != null) {
                galleryRow.setInteraction(viewModel)
            }
        }
        // ColorDrawable(0) is fully transparent, which removes the edit text's default background.
        binding?.editText?.background = ColorDrawable(0)
        binding?.ratingBar?.setOnRatingChangeListener { rating ->
            viewModel?.onRatingChanged(rating)
        }
        // Tapping anywhere on the root container closes an open tag suggestions list.
        binding?.rootContainerView?.setOnClickListener { hideTagSuggestions() }

        UniversalAdapter(arrayListOf(DeliveryOrderRenderer(DeliveryOrderClickListener(this))))

        // Tags are read from the tag section views at click time and passed to the view model
        // together with the submit request.
        binding?.submitButton?.setOnClickListener { viewModel?.onSubmitClicked(getReviewTags()) }
        // The view-element observers are registered before initObservers; both sets are scoped
        // through viewLifecycleOwner except tagsUpdated.
        if (viewModel != null) {
            observeViewElements(viewModel)
        }

        binding?.editText?.setOnQueryChangeListener(null)
        binding?.editText?.setOnCharacterCountChangeListener(null)
        initObservers()
    }

    /**
     * Connects each nullable LiveData on the view model to one view property. A LiveData that is
     * null is simply not observed, and each observer stops with the view's lifecycle.
     */
    private fun observeViewElements(viewModel: WriteReviewViewModel) {
        viewModel.headerText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.reviewScreenHeader?.text = text
            })
        }
        viewModel.restaurantDetailsText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.restaurantNameAddress?.text = text
            })
        }
        viewModel.sectionHeaderText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.sectionHeaderTv?.text = text
            })
        }
        viewModel.sectionSubtitleText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.sectionHeaderSubtitleTv?.text = text
            })
        }
        viewModel.mediaSectionHeaderText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.mediaSectionHeader?.text = text
            })
        }
        viewModel.mediaSectionSubheaderText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.mediaSectionSubheader?.text = text
            })
        }
        viewModel.commentSectionSubheaderText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.commentSectionSubheader?.text = text
            })
        }
        // Character count changes do not update a view directly; they rerun onTagSelectionChanged,
        // so submit enablement follows the typed length.
        viewModel.characterCount?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { onTagSelectionChanged() })
        }
        // The same handler also serves popupActionEvent in initObservers, so both streams either
        // finish the page or open a popup.
        viewModel.actionItemData?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { data -> handleActionItem(data) })
        }
        viewModel.ratingPromptVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.ratingPromptContainer?.visibility = visibility
            })
        }
        viewModel.blankRatingPromptVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.blankRatingPrompt?.visibility = visibility
            })
        }
        viewModel.mediaSectionVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.mediaSectionContainer?.visibility = visibility
            })
        }
        viewModel.commentSectionVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.mediaCommentSectionLayout?.visibility = visibility
            })
        }
        viewModel.additionalCommentsVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.additionalCommentsContainer?.visibility = visibility
            })
        }
        viewModel.tagQuestionsVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.tagQuestionsSectionLayout?.visibility = visibility
            })
        }
        viewModel.photoToastData?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { data ->
                binding?.photoToastSnippet?.let { snippet -> setToastBackground(snippet, data) }
            })
        }
        viewModel.submitEnabled?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { enabled ->
                binding?.submitButton?.isEnabled = enabled
            })
        }
        viewModel.reviewToastData?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { data ->
                binding?.reviewToastSnippet?.let { snippet -> setToastBackground(snippet, data) }
            })
        }
        // Rating changes also rerun the submit-enable check, where any rating above 0 is enough on
        // its own.
        viewModel.rating?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { onTagSelectionChanged() })
        }
        viewModel.photoToastVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.photoToastSnippet?.visibility = visibility
            })
        }
        viewModel.reviewToastVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.reviewToastSnippet?.visibility = visibility
            })
        }
        viewModel.bottomButtonVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.bottomBtnLayout?.visibility = visibility
            })
        }
        viewModel.shadowVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.shadowUp?.visibility = visibility
            })
        }
        viewModel.recyclerItemsVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.recyclerViewItems?.visibility = visibility
            })
        }
        viewModel.submitButtonText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.submitButton?.text = text
            })
        }
        viewModel.ratingButtonText?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { text ->
                binding?.ratingBtn?.text = text
            })
        }
        // The emitted value is ignored; each emission scrolls the ScrollView to its bottom edge.
        viewModel.scrollToBottom?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer {
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            })
        }
        viewModel.ncvVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.writeReviewNCV?.visibility = visibility
            })
        }
    }

    /**
     * Registers the second group of observers: tag updates, suggestion list visibility, submitting
     * state, finish events, no-content type, toast messages and popup actions.
     */
    private fun initObservers() {
        // Unlike the others, this observer is registered with observeForever and is not tied to
        // viewLifecycleOwner; its callback reaches the views only through binding?.
        viewModel?.tagsUpdated?.let {
            LiveDataUtils.observeForever(it, Observer { onTagSelectionChanged() })
        }
        viewModel?.tagSuggestionsVisibility?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { visibility ->
                binding?.recyclerView?.visibility = visibility
            })
        }
        // submitEnabled and submitting both set the submit button's isEnabled, so whichever
        // LiveData emits last decides the state.
        viewModel?.submitting?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { submitting ->
                binding?.submitButton?.isEnabled = !submitting
            })
        }
        // Any emission finishes the host activity, if there is one.
        viewModel?.finishEvent?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { activity?.finish() })
        }
        viewModel?.noContentViewType?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { type ->
                binding?.writeReviewNCV?.setNoContentViewType(type)
            })
        }
        // The toast is shown only while the fragment has a context.
        viewModel?.toastMessage?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { message ->
                context?.let { context -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            })
        }
        viewModel?.popupActionEvent?.let {
            LiveDataUtils.observe(it, viewLifecycleOwner, Observer { data -> handleActionItem(data) })
        }
    }

    /**
     * Hides the tag suggestions list if it is showing; returns whether it was showing.
     */
    fun hideTagSuggestions(): Boolean {
        val tagsLayout = binding?.editText
        val tagsLayoutParent = binding?.recyclerView
        if (tagsLayoutParent != null && tagsLayoutParent.visibility == View.VISIBLE) {
            tagsLayoutParent.visibility = View.GONE
            // Resetting queryStartIndex to -1 and clearing the container padding returns the edit
            // text and its layout to their non-suggesting state.
            tagsLayout?.queryStartIndex = -1
            binding?.linearLayoutContainer?.setPadding(0, 0, 0, 0)
            return true
        }
        return false
    }

    /**
     * Collects the selected tags per tag category from the direct ReviewTagSectionView children of
     * tagQuestionsSectionLayout; other children are ignored.
     */
    fun getReviewTags(): HashMap<String, ArrayList<ReviewTagItemData>> {
        val reviewTagsMap =
            HashMap<String, ArrayList<ReviewTagItemData>>()
        val childCount: Int? = binding?.tagQuestionsSectionLayout?.childCount
        if (childCount != null) {
            for (i in 0 until childCount) {
                val childAt = binding?.tagQuestionsSectionLayout?.getChildAt(i)
                if (childAt is ReviewTagSectionView) {
                    val tagCategory = childAt.type
                    val selectedTags = childAt.selectedTags
                    // Sections with an empty type are dropped. If two sections share a type, the
                    // later child overwrites the earlier one, so sections of type "taste" at index
                    // 0 and 2 leave only index 2's tags.
                    if (!TextUtils.isEmpty(tagCategory)) {
                        reviewTagsMap[tagCategory] = selectedTags
                    }
                }
            }
        }
        return reviewTagsMap
    }

    /**
     * Recomputes submit enablement by summing the selected tags across all ReviewTagSectionView
     * children, then posts the result to the view model's submitEnabled.
     */
    override fun onTagSelectionChanged() {
        val tagSectionsCount = binding?.tagQuestionsSectionLayout?.childCount
        if (tagSectionsCount != null) {
            var selectedTags = 0
            for (i in 0 until tagSectionsCount) {
                val tagSectionView = binding?.tagQuestionsSectionLayout?.getChildAt(i)
                if (tagSectionView is ReviewTagSectionView) {
                    selectedTags += tagSectionView.selectedTags.size
                }
            }
            // Example: with 3 sections, minTagCount 2, one tag selected, character count below the
            // minimum and no rating (treated as -1), the result is false; setting a rating of 4
            // makes it true.
            viewModel?.let {
                // Submitting is allowed once enough tags are picked, enough text is written or a rating is given
                val enoughTags = tagSectionsCount == 0 || selectedTags >= it.minTagCount
                val enabled = enoughTags ||
                        (it.characterCount.value ?: 0) >= it.minCharacterCount ||
                        (it.rating.value ?: -1) > 0
                // postValue delivers asynchronously, so the button updates on a later main-thread
                // pass, not within this call.
                it.submitEnabled.postValue(enabled)
            }
        }
    }

    /**
     * Tag clicks, text changes, tag searches and section attach callbacks are not acted on by this
     * fragment.
     */
    override fun onTagClicked(i: Int, question: String, type: String, tagText: String) {
    }

    override fun onTextChanged(text: String) {
    }

    override fun onTagSearch(
        question: String,
        tagName: String,
        searchText: String,
        type: String,
        tagId: Int,
        showHint: Boolean
    ) {
    }

    override fun attachView(view: ReviewTagSectionView) {
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
    }

    /**
     * Only the button's clickAction and a non-null activity are checked here; handleActionItem
     * then decides between finishing and showing a popup.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        if (type?.button?.clickAction != null && activity != null) {
            handleActionItem(type?.button?.clickAction)
        }
    }

    /**
     * This path also requires the fragment to be added and its activity to be neither finishing
     * nor destroyed before the action runs.
     */
    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        if (type?.rightButton2Data?.clickAction != null) {
            val fragment: Fragment? = if (isAdded) this else null
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                handleActionItem(type?.rightButton2Data?.clickAction)
            }
        }
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        if (type?.clickAction != null && activity != null) {
            handleActionItem(type?.clickAction)
        }
    }

    /**
     * SnippetPool is released before the superclass teardown runs.
     */
    override fun onDestroy() {
        SnippetPool.release()
        super.onDestroy()
    }

    /**
     * Applies the toast data's background color with rounded corners of the micro spacing size;
     * when the color cannot be resolved, the view keeps its current background.
     */
    fun setToastBackground(
        view: ZV2ImageTextSnippetType10,
        data: ReviewToastSectionItemData
    ) {
        // Without a context, the color cannot be resolved, so nothing is changed.
        val context = context ?: return
        val bgColor = context.getColorFromData(data.bgColor)
        if (bgColor != null) {
            setBackDrawable(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                bgColor,
                view
            )
        }
    }

    /**
     * Handles an action. The "dismiss_page" action finishes the activity; any other action must
     * carry AlertData, which is shown in a custom write_review_popup dialog.
     */
    fun handleActionItem(data: ActionItemData?) {
        data ?: return
        val activity = activity ?: return
        if (data.actionType == "dismiss_page") {
            activity.finish()
            return
        }
        // A non-AlertData payload, including null, throws here instead of opening a dialog.
        val alertData = data.actionData as? AlertData ?: throw NullPointerException()
        val view =
            LayoutInflater.from(activity).inflate(R.layout.write_review_popup, null, false)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        val alertDialog = builder.create()
        // The transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        val actionDialogListener = ActionDialogListener(this, alertDialog)
        val viewHolderAccepted =
            WriteReviewPopupViewHolder(view, actionDialogListener)
        // The dialog is cancelable only when isBlocking is exactly false; a null isBlocking leaves
        // it non-cancelable.
        alertDialog.setCancelable(alertData.isBlocking == false)
        viewHolderAccepted.setData(alertData)
        alertDialog.show()
        // The width is applied after show(), copying the window's existing attributes so only the
        // width changes; on a 1080 px wide screen, 1080 × 0.8 gives 864 px.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(alertDialog.window?.attributes)
        layoutParams.width = (ViewUtils.getScreenWidth() * widthRatio).toInt()
        alertDialog.window?.attributes = layoutParams
    }

    /**
     * Prepares a toast snippet so that its button and action callbacks land in this fragment's
     * V2ImageTextSnippetType10Interaction methods.
     */
    fun setupToastSnippet(view: ZV2ImageTextSnippetType10) {
        view.setInteraction(this)
        val zRoundedImageView =
            view.findViewById<ZRoundedImageView>(R.id.image)
        // The image is found by id inside the snippet and is only adjusted when present.
        zRoundedImageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Only the bottom padding is replaced, with the page side spacing; the left, top and right
        // padding are kept as they are.
        view.setPadding(
            view.paddingLeft, view.paddingTop, view.paddingRight,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        )
    }

    /**
     * Back handling. An open suggestions list is closed first and consumes the press. Otherwise
     * the current tags are saved to the view model and the review interaction is told uploading is
     * off and photos should hide on add.
     */
    fun handleBackPress() {
        viewModel?.rating?.value
        // When suggestions were showing, the method returns right away, so no tags are saved on
        // that press.
        if (hideTagSuggestions()) {
            return
        }
        val card = binding?.editText
        val viewModel = viewModel
        if (viewModel != null) {
            card?.text
            card?.text
            val hashMap = getReviewTags()
            for (tags in hashMap.values) {
                for (tag in tags) {
                    tag.text
                }
            }
            // The same map that getReviewTags builds for submit is stored here, keyed by section
            // type.
            viewModel.saveReviewTags(hashMap)
            val reviewInteraction = viewModel.reviewInteraction
            // reviewInteraction may be null, in which case neither flag is sent.
            reviewInteraction?.setUploading(false)
            reviewInteraction?.setHidePhotosOnAdd(true)
        }
    }

    /**
     * Callbacks between the review screen and its host. Six methods have empty default bodies;
     * showShimmer, openMediaSelector, openPhotoPreview, updatePhotoRowHeight, handleBackPressed
     * and showDraftSavedAeroBar have no default and must be implemented.
     */
    interface ReviewInteraction {
        fun onMediaListChanged(mediaList: ArrayList<*>) {}
        fun setHidePhotosOnAdd(hidePhotosOnAdd: Boolean) {}
        fun onPhotosChanged(medias: ArrayList<Photo>) {}
        fun setUploading(uploading: Boolean) {}
        fun onSubmitted() {}
        fun onLengthChanged(length: Int) {}
        fun showShimmer()
        fun openMediaSelector(existingPhotos: ArrayList<Photo>)
        fun openPhotoPreview(photos: ArrayList<Photo>)
        fun updatePhotoRowHeight(noOfTags: Int)
        fun handleBackPressed(isPostSubmit: Boolean)
        fun showDraftSavedAeroBar(isBackedUp: Boolean)
    }

    companion object {
        const val requestCode = 6968

        @kotlin.jvm.JvmField
        val diningType = "dining"

        @kotlin.jvm.JvmField
        val deliveryType = "delivery"

        /**
         * Read from resources once, when the companion object is first initialized, rather than on
         * each access.
         */
        @kotlin.jvm.JvmField
        val userTagCellHeight =
            ResourceUtils.getDimensionPixelSize(R.dimen.user_tag_cell_height)
        const val columnCount = 3
        /**
         * Fraction of the screen width given to the popup dialog in handleActionItem.
         */
        const val widthRatio = 0.8
    }
}
