/*
 * Gson TypeToken that captures the nullable ZStoriesCollectionData type for deserialization.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.google.gson.reflect.TypeToken

class ZStoriesCollectionType : TypeToken<ZStoriesCollectionData?>()
