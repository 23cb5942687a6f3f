/*
 * Hosts the stories screen and owns the two story timers. The launch model picks the pager: with
 * piggyback data, each of its stories gets a page in the legacy pager; otherwise each collection
 * gets a ViewPager2 page holding a ZStoriesParentFragment. The page fragments drive navigation
 * through this activity. They start and cancel the timers, call showNextPage after their last
 * story and onBackFromStory before their first, and passing the last page closes the screen.
 * Pausing cancels the timers, and the page restarts them when it resumes.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.district.R
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoryTypePiggybackData

/**
 * Shows story collections one page each (ViewPager2), or, when the action carries the stories
 * with it, one story a page (the legacy pager).
 */
class ZStoriesActivity : AppCompatActivity(), StoriesPagerCommunicator, PagerAdapterCommunicator, StoriesViewCallbacks {

    var viewPager2: ViewPager2? = null
    var viewPager: ViewPager? = null
    var initModel: OpenStoryClickActionData? = null
    /**
     * Empty when the model is missing or has no collections; getStoryFragment indexes it directly,
     * so every position it receives must stay below its size.
     */
    var collectionList: List<ZStoriesCollectionData> = emptyList()
    var piggybackData: ZStoryTypePiggybackData? = null
    var collectionPosition = 0
    var storyPosition = 0
    /**
     * Set before the opening page is selected and cleared again in onCollectionSelected.
     */
    var skipPageChangeTracking = false
    var isPageChanged = false
    /**
     * Both timers are cancelled and started together in every place this class touches them.
     */
    val storyTimer = StoriesTimer(this, false)
    val progressTimer = StoriesTimer(this, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_z_stories)
        // A missing or differently typed extra leaves initModel null, which gives an empty
        // collection list and the ViewPager2 branch.
        initModel = intent.getSerializableExtra(INIT_MODEL) as? OpenStoryClickActionData
        piggybackData = initModel?.piggybackData
        findViewById<View>(R.id.stories_close)!!.setOnClickListener(ClickActionListener(this, 0))
        collectionList = initModel?.collections.orEmpty()
        if (piggybackData != null) {
            viewPager = findViewById<ViewPager>(R.id.stories_legacy_pager)!!.apply {
                visibility = View.VISIBLE
                adapter = StoriesLegacyPagerAdapter(supportFragmentManager, this@ZStoriesActivity)
                addOnPageChangeListener(StoriesPageChangeListener(this@ZStoriesActivity))
            }
        } else {
            viewPager2 = findViewById<ViewPager2>(R.id.stories_pager)!!.apply {
                visibility = View.VISIBLE
                adapter = StoriesPagerAdapter(supportFragmentManager, lifecycle, this@ZStoriesActivity)
                // The opening page is not a swipe, so it is not tracked.
                skipPageChangeTracking = true
                // A missing selected position opens the first page; false switches pages without
                // the scroll animation.
                setCurrentItem(initModel?.selectedPosition ?: 0, false)
                registerOnPageChangeCallback(StoriesPageCallback(this@ZStoriesActivity))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops stories from advancing while the screen is in the background; the page starts the
        // timers again from its own onResume.
        storyTimer.cancel()
        progressTimer.cancel()
    }

    /**
     * The legacy pager is checked first. For ViewPager2 the fragment is looked up by the tag "f"
     * plus the current item, which gives null when no such fragment is attached.
     */
    fun getCurrentPageFragment(): Fragment? {
        viewPager?.let { pager ->
            return pager.adapter?.instantiateItem(pager, pager.currentItem) as? Fragment
        }
        return viewPager2?.let { supportFragmentManager.findFragmentByTag("f" + it.currentItem) }
    }

    fun getCurrentParentFragment(): ZStoriesParentFragment? = getCurrentPageFragment() as? ZStoriesParentFragment

    fun onCollectionSelected(position: Int) {
        // Takes the story position from the newly shown page, or 0 when its fragment isn't found,
        // and lets later page changes be tracked again.
        storyPosition = getCurrentParentFragment()?.getStoryPosition() ?: 0
        skipPageChangeTracking = false
    }

    /** Restarts both timers for the story now shown. */
    fun startTimers() {
        storyTimer.cancel()
        progressTimer.cancel()
        storyTimer.start()
        progressTimer.start()
    }

    /** Moves to the next page, or closes the stories after the last one. */
    fun showNextPage() {
        val pager = viewPager
        val pager2 = viewPager2
        when {
            // Example: with 3 pages on item 1 the pager moves to 2; on item 2 the check 2 + 1 < 3
            // fails and the stories close.
            pager != null && pager.currentItem + 1 < getStoryCount() -> pager.currentItem = pager.currentItem + 1
            pager2 != null && pager2.currentItem + 1 < getStoryCount() -> pager2.currentItem = pager2.currentItem + 1
            else -> onStoryClosed()
        }
    }

    override fun getStoryFragment(position: Int): Fragment = ZStoriesParentFragment().apply {
        arguments = Bundle().apply {
            putSerializable(COLLECTION_DATA, collectionList[position])
            putString(OWNER_ID, initModel?.ownerId)
        }
    }

    /**
     * Legacy pages count the piggyback stories; if the piggyback data has no story list, the
     * collection count is used instead.
     */
    override fun getStoryCount(): Int = piggybackData?.stories?.size ?: collectionList.size

    // Each legacy page carries one story of the piggyback data, with the data's tracking.
    override fun getPiggybackData(position: Int): ZStoryTypePiggybackData? = piggybackData?.let {
        // A position past the story list gives a page whose story list is null; the id and
        // tracking provider are the same on every page.
        ZStoryTypePiggybackData(it.id, it.stories?.getOrNull(position)?.let { story -> listOf(story) }, it.trackingDataProvider)
    }

    override fun refreshStories() {
        getCurrentParentFragment()?.refreshContent()
    }

    override fun onStoryClosed() {
        storyTimer.cancel()
        progressTimer.cancel()
        // Also reached from showNextPage after the last page.
        finish()
    }

    override fun onBackFromStory() {
        val pager = viewPager
        val pager2 = viewPager2
        // On the first page nothing happens. Only the pager in use is non-null, so at most one of
        // these lines moves a page.
        if (pager != null && pager.currentItem > 0) pager.currentItem = pager.currentItem - 1
        if (pager2 != null && pager2.currentItem > 0) pager2.currentItem = pager2.currentItem - 1
    }

    override fun hideStoryLoader() {
        // Only the current page's loader is hidden.
        getCurrentParentFragment()?.hideLoader()
    }

    companion object {
        const val INIT_MODEL = "init_model"
        const val COLLECTION_DATA = "collection_data"
        const val OWNER_ID = "owner_id"
    }
}
