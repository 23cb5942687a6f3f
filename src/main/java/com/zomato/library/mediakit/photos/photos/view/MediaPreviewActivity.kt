package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zcommons.baseinterface.BaseActivity

/**
 * Full-screen preview of picked media; it answers its opener under the opener's request code.
 */
class MediaPreviewActivity : BaseActivity()
