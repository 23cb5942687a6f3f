/*
 * Tests SelectMediaActivity, opened with the WRITE_REVIEW source, over images inserted into the
 * device's MediaStore. With READ_MEDIA_IMAGES granted, the grid lists the stored photos, and a tap
 * selects one and enables preview. The preview button then returns the selection with RESULT_OK as
 * a serializable list of Photo. Tapping the album name opens SelectAlbumActivity, and the album
 * picked there renames and filters the picker. Without the permission, a grant prompt replaces the
 * grid. Each test ends its activity controller with destroy.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectMediaActivityTest {

    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Inserts a MediaStore image row that holds only a display name.
     */
    private fun photo(name: String) = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
    }).toString()

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), SelectMediaActivity::class.java)
        .putExtra("source", SelectMediaSource.WRITE_REVIEW)

    @Test
    fun storedPhotosShowAndThePickedOnesGoBack() {
        // The grant comes before setup because without it the activity shows the grant prompt
        // instead, as the last test checks.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        photo("a.jpg")
        photo("b.jpg")

        val controller = Robolectric.buildActivity(SelectMediaActivity::class.java, intent()).setup()
        val activity = controller.get()
        val grid = activity.binding.recyclerView
        // The grid is measured and laid out by hand at 1080 by 1920, so its view holders exist for
        // findViewHolderForAdapterPosition.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.grantPermission.visibility)
        assertFalse(activity.binding.buttonPreview.isEnabled)

        // The first listed item's path is kept to compare with what comes back.
        val first = activity.viewModel.mediaList.value!![0].path
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The main looper is idled first so the posted update to the count label has run.
        assertEquals("1 photo selected", activity.binding.selectedMediaCount.text.toString())
        assertTrue(activity.binding.buttonPreview.isEnabled)

        activity.binding.buttonPreview.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // getSerializableExtra without a class argument is deprecated and the cast to
        // ArrayList<Photo> is unchecked, so both warnings are suppressed.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = result.resultIntent.getSerializableExtra("selected_media_photo_list") as ArrayList<Photo>
        assertEquals(listOf(first), picked.map { it.path })
        assertTrue(activity.isFinishing)
        // pause, stop and destroy carry the activity through the rest of its lifecycle before the
        // test ends.
        controller.pause().stop().destroy()
    }

    @Test
    fun anAlbumPickedOnItsScreenNamesAndFiltersThePicker() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        photo("a.jpg")
        val controller = Robolectric.buildActivity(SelectMediaActivity::class.java, intent()).setup()
        val activity = controller.get()
        assertEquals("All media", activity.binding.albumName.text.toString())

        activity.binding.albumNameLayout.performClick()
        // The album screen is built from the Intent the picker started, read with
        // nextStartedActivity.
        val albums = Robolectric.buildActivity(SelectAlbumActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = albums.findViewById<LinearLayout>(R.id.album_list)!!
        // The device's media store files the inserted photo under Pictures.
        assertEquals(listOf("All media", "Pictures"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Tapping the second row, Pictures, renames the picker, narrows its list to the single
        // photo and finishes the album screen.
        list.getChildAt(1).performClick()
        assertEquals("Pictures", activity.binding.albumName.text.toString())
        assertEquals(1, activity.viewModel.mediaList.value!!.size)
        assertTrue(albums.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutStorageAccessTheGrantPromptShowsInsteadOfMedia() {
        val controller = Robolectric.buildActivity(SelectMediaActivity::class.java, intent()).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.grantPermission.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
        assertEquals("Grant permission", activity.binding.noContentView.button.text.toString())
        // Without the grant, mediaList is not filled, so its value stays null.
        assertEquals(null, activity.viewModel.mediaList.value)
        controller.destroy()
    }
}
