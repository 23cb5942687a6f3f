package com.zomato.android.zcommons.zStories

import androidx.media3.exoplayer.analytics.AnalyticsListener

/** Listens to a story's player analytics; removed from the collector when the story is destroyed. */
class StoryAnalyticsListener(val fragment: ZStoryFragmentType4) : AnalyticsListener
