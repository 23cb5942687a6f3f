/*
 * Adds the review fragment once, with the launching intent's extras, and passes picker results
 * back to it. Both steps use the same tag: onCreate adds the fragment under TAG, and
 * onActivityResult finds it by TAG to update both the view model's photos and the photo row.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager
import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * Hosts the write-review page for the restaurant in its extras, and hands the photos picked on
 * the media picker (request 6969) to it.
 */
class WriteReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)
        // Skipped on recreation, because the fragment manager restores the fragment itself;
        // replacing it would throw away the restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.write_review_container, WriteReviewFragment().apply { arguments = intent.extras }, TAG)
                .commitNow()
        }
    }

    @Deprecated("The page's picker answers through startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Another request code, a cancelled pick, a missing extra or a fragment not found all end
        // here with nothing changed.
        if (requestCode != 6969 || resultCode != RESULT_OK) return
        @Suppress("UNCHECKED_CAST")
        val photos = data?.getSerializableExtra(MediaSelectionManager.KEY_SELECTED) as? ArrayList<Photo> ?: return
        val fragment = supportFragmentManager.findFragmentByTag(TAG) as? WriteReviewFragment ?: return
        // The view model keeps this list for submission while the row only displays it; both
        // receive the same list object.
        fragment.viewModel?.onPhotosPicked(photos)
        fragment.binding?.zgalleryPhotoRow?.setPhotos(photos)
    }

    companion object {
        private const val TAG = "WriteReviewFragment"

        @JvmStatic
        fun newIntent(context: Context, resId: String, type: String): Intent =
            Intent(context, WriteReviewActivity::class.java)
                .putExtra("res_id", resId)
                .putExtra("type", type)
    }
}
