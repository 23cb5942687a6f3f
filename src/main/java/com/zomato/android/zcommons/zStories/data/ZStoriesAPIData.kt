package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

class ZStoriesAPIData : Serializable
