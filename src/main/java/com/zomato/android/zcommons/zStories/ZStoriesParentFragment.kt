/*
 * One page of the stories screen. It gets its stories from piggyback arguments or from
 * ZStoriesViewModel's fetch, and handleStoriesResource turns each LiveData result into the loader,
 * the error or a shown story. Stories sit in one of two lists, with vibes (type 4) taking
 * precedence over stories (type 8). setCurrentItem swaps in the child fragment for a position, and
 * onStoryChanged records that position, resets the progress and starts or stops the activity's
 * timers. Positions outside the list hand navigation back to ZStoriesActivity; type 8 children
 * report taps back through StoriesFragmentCallbacks.
 */
package com.zomato.android.zcommons.zStories

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.y
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoryTypePiggybackData
import com.zomato.android.zcommons.zStories.data.ZVibe
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingCallback

/**
 * One page of the stories screen: loads its collection's stories (or takes the piggyback data it
 * was given) and shows them one at a time in a child story fragment.
 */
class ZStoriesParentFragment : Fragment(), StoriesFragmentCallbacks, StoryParentListener {

    /**
     * Created in onViewCreated and scoped to this fragment, so its last result outlives the
     * fragment's view.
     */
    var viewModel: ZStoriesViewModel? = null
    var childFragment: Fragment? = null
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    var stories: List<ZStoryFragmentType8.StoryData> = emptyList()
    /** Full-screen stories (type 4); when the collection has them they are shown instead of the type 8 stories. */
    var vibes: List<ZVibe> = emptyList()
    var trackingData: BaseTrackingData? = null
    /**
     * Index into whichever list is shown; it is kept across reloads and clamped to the new list's
     * size in handleStoriesResource.
     */
    private var currentStory = 0

    private val storiesActivity get() = activity as? ZStoriesActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AnimationScaleResultCallback(requireContext(), this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_z_stories_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this)[ZStoriesViewModel::class.java]
        viewModel = model
        view.findViewById<View>(R.id.stories_page_close)!!.setOnClickListener(SwitchClickListener(this, 0))
        model.storiesLiveData.observe(viewLifecycleOwner, LiveDataCallbackObserver<Resource<*>>({ it?.let { r -> handleStoriesResource(r) } }, 0))
        // When a value already exists, for example after the view is recreated, the observer
        // delivers it again instead of a new fetch.
        if (model.storiesLiveData.value == null) refreshContent()
    }

    override fun onResume() {
        super.onResume()
        // Posted, so that a page change cancels the previous page's timers before these start.
        if (stories.isNotEmpty()) view?.post { if (isResumed) storiesActivity?.startTimers() }
    }

    fun handleStoriesResource(resource: Resource<*>) {
        val view = view ?: return
        // The loader shows only while loading; every other status hides it before the branch below
        // runs.
        view.findViewById<View>(R.id.stories_loader)!!.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                val data = resource.data as? ZStoryTypePiggybackData
                // A success with neither list filled is treated as an error, so a page never opens
                // with zero stories.
                if (data?.stories.isNullOrEmpty() && data?.vibes.isNullOrEmpty()) {
                    showError()
                    return
                }
                // With animations off the data is not stored and no story is shown; the dialog
                // decides what happens next.
                if (!areAnimationsEnabled()) {
                    showAnimationsOffDialog()
                    return
                }
                // Both lists are replaced together, so a list from an earlier load never stays
                // next to new data.
                stories = data?.stories.orEmpty()
                vibes = data?.vibes.orEmpty()
                // Type 4 stories show their own progress.
                view.findViewById<View>(R.id.stories_progress)!!.visibility = if (vibes.isEmpty()) View.VISIBLE else View.GONE
                trackingData = data?.trackingDataProvider
                view.findViewById<View>(R.id.stories_error)!!.visibility = View.GONE
                view.findViewById<View>(R.id.stories_mute)!!.setOnClickListener(MultiActionClickListener(0, this, resource))
                onDataLoaded()
                // storyCount is at least 1 here because one list is non-empty, so the range is
                // valid; e.g. currentStory 5 after a reload with 3 stories becomes 2.
                setCurrentItem(currentStory.coerceIn(0, storyCount - 1))
            }
            else -> showError(resource.message)
        }
    }

    /**
     * A missing setting reads as 1, so only an explicit scale of 0 counts as off.
     */
    private fun areAnimationsEnabled(): Boolean = Settings.System.getFloat(
        requireContext().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    ) != 0f

    // Stories advance by animation, so with system animations off the user is asked to turn them on.
    private fun showAnimationsOffDialog() {
        // Returns when the dialog is already showing, so repeated results don't stack dialogs.
        if (childFragmentManager.findFragmentByTag(ZCustomAlertDialog.TAG) != null) return
        val host = requireActivity()
        ZCustomAlertDialog.newInstance(
            getString(R.string.stories_animations_off_title),
            getString(R.string.stories_animations_off_message),
            getString(R.string.stories_open_settings),
            getString(R.string.stories_close)
        ).apply {
            listener = PermissionDialogListener(host, this@ZStoriesParentFragment)
            // Not cancelable, so the dialog only ends through its buttons and the listener.
            isCancelable = false
        }.show(childFragmentManager, ZCustomAlertDialog.TAG)
    }

    fun updateProgress(elapsed: Long, total: Long) {
        // Percent of the story elapsed, e.g. 1500 of 5000 ms gives 30; onStoryChanged passes 0 of
        // 1 to reset the bar.
        view?.findViewById<ProgressBar>(R.id.stories_progress)?.progress = (elapsed * 100 / total).toInt()
    }

    override fun setAutoPlayEnabled(enable: Boolean?) {
        // Null counts as disabled, so both timers are cancelled.
        if (enable == true) {
            storiesActivity?.startTimers()
        } else {
            storiesActivity?.storyTimer?.cancel()
            storiesActivity?.progressTimer?.cancel()
        }
    }

    override fun onDataLoaded() {
        hideLoader()
        storiesActivity?.hideStoryLoader()
    }

    override fun hideLoader() {
        view?.findViewById<View>(R.id.stories_loader)?.visibility = View.GONE
    }

    /**
     * Piggyback arguments win and are posted as an immediate success without a network call.
     * Otherwise the collection's id is fetched with the owner id and the activity's launch model,
     * and a missing id shows the error.
     */
    override fun refreshContent() {
        val piggyback = arguments?.getSerializable(PIGGYBACK_DATA) as? ZStoryTypePiggybackData
        if (piggyback != null) {
            viewModel?.storiesLiveData?.value = Resource.success(piggyback)
            return
        }
        val collection = arguments?.getSerializable(ZStoriesActivity.COLLECTION_DATA) as? ZStoriesCollectionData
        val id = collection?.id
        if (id == null) {
            showError()
            return
        }
        viewModel?.fetchStories(id, arguments?.getString(ZStoriesActivity.OWNER_ID), storiesActivity?.initModel)
    }

    /** Shows the story at position; past the last story the next page opens, before the first the previous. */
    override fun setCurrentItem(position: Int) {
        if (position >= storyCount) {
            storiesActivity?.showNextPage()
            return
        }
        if (position < 0) {
            storiesActivity?.onBackFromStory()
            return
        }
        // Vibes take precedence. A type 4 child gets its one story through arguments, while a type
        // 8 child has its fields set directly before the transaction.
        val child = if (vibes.isNotEmpty()) ZStoryFragmentType4().apply {
            arguments = bundleOf("z_story_type_4_data" to ZVibesList(listOf(vibes[position])))
        } else ZStoryFragmentType8().apply {
            pageId = (this@ZStoriesParentFragment.arguments?.getSerializable(ZStoriesActivity.COLLECTION_DATA) as? ZStoriesCollectionData)?.id
            storyData = stories[position]
            trackingData = this@ZStoriesParentFragment.trackingData
            callbacks = this@ZStoriesParentFragment
        }
        childFragment = child
        // Only video stories can be muted.
        view?.findViewById<View>(R.id.stories_mute)?.visibility =
            if (vibes.getOrNull(position)?.storyType4Data?.media?.mediaData is NetworkVideoData) View.VISIBLE else View.GONE
        // commitAllowingStateLoss lets a swap that arrives after state has been saved go through
        // instead of throwing; the new child replaces whatever the container held.
        childFragmentManager.beginTransaction().replace(R.id.stories_child_container, child).commitAllowingStateLoss()
        // Runs after childFragment has been set, so the auto-play decision sees the new story's
        // type.
        onStoryChanged(position)
    }

    override fun getStoryPosition(): Int = currentStory

    /**
     * Counts the list actually shown: vibes when there are any, otherwise the type 8 stories.
     */
    val storyCount: Int get() = if (vibes.isNotEmpty()) vibes.size else stories.size

    override fun getCurrentPosition(): Int = currentStory

    /** The player of the story shown, when it is a playing video. */
    val videoPlayer: StoryVideoListener?
        get() = (childFragment as? ZStoryFragmentType4)?.videoListener?.takeIf { it.player != null }

    /**
     * Applies the state to the playing video, if there is one, and to a type 4 story's icon; a
     * type 8 story changes neither.
     */
    fun applyMuteState(isMute: Boolean) {
        videoPlayer?.setMuted(isMute)
        (childFragment as? ZStoryFragmentType4)?.updateVolumeIcon(isMute)
    }

    /**
     * Goes through setCurrentItem, so an out-of-range position moves to the next or previous page.
     */
    override fun scrollToPosition(position: Int) = setCurrentItem(position)

    override fun showError() = showError(null)

    private fun showError(message: String?) {
        val view = view ?: return
        hideLoader()
        view.findViewById<TextView>(R.id.stories_error)!!.apply {
            // A null message falls back to the generic error text.
            text = message ?: getString(R.string.stories_error)
            visibility = View.VISIBLE
        }
    }

    override fun onStoryChanged(position: Int) {
        // Runs for every story shown, including the first one after a load.
        currentStory = position
        updateProgress(0, 1)
        // When the page is not resumed the timers are left alone; onResume starts them once the
        // page is in front.
        if (isResumed) {
            storiesActivity?.storyPosition = position
            // A type 4 story moves on by itself when its progress ends.
            setAutoPlayEnabled(childFragment !is ZStoryFragmentType4)
        }
        // The impression carries the new position as var3.
        trackStoryView(trackingData)
    }

    override fun trackStoryView(trackingData: BaseTrackingData?) {
        // Tracking here and in the methods below runs only when y.a is non-null.
        if (y.a != null) AtomicInitConfig.trackImpression(trackingData, mapOf("var3" to currentStory))
    }

    override fun trackStoryTap(trackingData: BaseTrackingData?) {
        trackEvent(trackingData, "tap")
    }

    override fun trackEvent(trackingData: BaseTrackingData?, eventType: String?) {
        // An event with a null type is not tracked.
        if (y.a != null && eventType != null) AtomicInitConfig.trackEvent(trackingData, eventType, mapOf("var3" to currentStory))
    }

    override fun trackTimedEvent(duration: Long?, isOpened: Boolean?, actionCallback: TrackingCallback?) {
        if (y.a != null) {
            // A null isOpened is reported as story_closed.
            AtomicInitConfig.trackEvent(trackingData, if (isOpened == true) "story_opened" else "story_closed", mapOf("duration" to duration))
        }
        // The callback receives this page's tracking data whether or not the event was sent.
        actionCallback?.onTracked(trackingData)
    }

    companion object {
        const val PIGGYBACK_DATA = "lockdown_piggy_back_data"
    }
}
