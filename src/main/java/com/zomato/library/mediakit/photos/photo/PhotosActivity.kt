package com.zomato.library.mediakit.photos.photo

import com.zomato.android.zcommons.baseinterface.BaseActivity

/**
 * Hosts a restaurant's photo upload; the media picker it opens answers under request code 2331.
 */
open class PhotosActivity : BaseActivity()
