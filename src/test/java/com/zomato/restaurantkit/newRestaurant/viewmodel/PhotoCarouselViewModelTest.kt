/*
 * Checks how PhotoCarouselViewModel.setItem lays out a row that holds three photo entities. A
 * grouped row is expected to put all three photos in the adapter, with only the first marked as
 * tracked. An ungrouped row is expected to show one photo and the "View gallery" action text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoCarouselViewModelTest {

    /**
     * Builds a row of three clickable_photo entities with photoCount 3 and resId 9, so the two
     * tests differ only in isGrouped.
     */
    private fun row(grouped: Boolean) = RestaurantCarouselData().apply {
        isGrouped = grouped
        photoCount = 3
        resId = 9
        items = listOf("a", "b", "c").map { CarouselViewEntity("clickable_photo", ZPhotoDetails("https://img/$it.jpg")) }
    }

    @Test
    fun aGroupedRowCarriesEveryPhotoAndOffersOnlyTheNextArrowAtTheStart() {
        val viewModel = PhotoCarouselViewModel(null)
        viewModel.setItem(row(grouped = true))

        assertEquals(3, viewModel.adapter.itemCount)
        // At the start prevVisible is false while hasPreviousItem is true, so the test expects the
        // arrow's visibility to be kept apart from that flag.
        assertFalse(viewModel.prevVisible)
        assertTrue(viewModel.hasPreviousItem)
        assertTrue(viewModel.adapter.items[0].isTracked)
        assertFalse(viewModel.adapter.items[1].isTracked)
    }

    @Test
    fun anUngroupedRowShowsItsFirstPhotoAloneWithNoArrows() {
        val viewModel = PhotoCarouselViewModel(null)
        viewModel.setItem(row(grouped = false))

        assertEquals(1, viewModel.adapter.itemCount)
        assertFalse(viewModel.prevVisible)
        assertFalse(viewModel.hasPreviousItem)
        assertEquals("View gallery", viewModel.getActionText())
    }
}
