package com.zomato.library.mediakit.photos.photos.view

import androidx.activity.viewModels
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.library.mediakit.databinding.ActivityMediaPreviewBinding
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel

/**
 * Full-screen preview of picked media; it answers its opener under the opener's request code.
 */
class MediaPreviewActivity : BaseActivity() {
    val binding: ActivityMediaPreviewBinding by lazy { ActivityMediaPreviewBinding.inflate(layoutInflater) }
    val viewModel: MediaPreviewViewModel by viewModels()
}
