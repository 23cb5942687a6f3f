/*
 * Adds the details fragment for an experience with id e7 to a hosted activity. Once the bottom
 * container turns visible, it checks what the list shows and how the bottom padding follows
 * system-bar insets. It also checks where the two buttons lead. idleUntil polls the main looper
 * for up to 20 seconds because the details arrive asynchronously from the server. The CTA must
 * start a cart deep link with the type, entity id and a pass count, and the header's back icon
 * must finish the activity.
 */
package com.application.edition.commons.details.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.application.edition.commons.details.repo.GenericDetailsRepository
import com.application.edition.commons.details.repo.GenericDetailsService
import com.application.edition.network.ServiceFactory
import com.application.zomato.eduikit.navigation.type3.NavigationHeaderSnippetType3View
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericDetailsFragmentTest : StandInHostTest() {

    /**
     * Unlike the sheet helper, this does not idle before the first check: a condition already true
     * returns at once. Otherwise the looper is idled every 20 ms until the condition holds or time
     * runs out.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun experienceShowsTheServersDetailsAndItsButtonOpensTheCart() {
        val activity = host(GenericDetailsViewModel::class.java.name to {
            GenericDetailsViewModel(GenericDetailsRepository(ServiceFactory.createService(GenericDetailsService::class.java)))
        })
        val fragment = GenericDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("generic_details_init_model", GenericDetailsInitModel(GenericDetailsPageType.EXPERIENCE, mapOf("id" to "e7")))
            }
        }
        // commitNow attaches the fragment synchronously, so its binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        // The bottom container turning visible is taken as the sign that the response has been
        // bound.
        idleUntil { binding.bottomContainer.visibility == View.VISIBLE }

        // Forcing layout creates the row views: child 0 is the navigation header and child 1 is
        // the first image-text row.
        binding.rvDataList.measure(0, 0)
        binding.rvDataList.layout(0, 0, 1080, 1920)
        val header = binding.rvDataList.getChildAt(0) as NavigationHeaderSnippetType3View
        assertEquals("Experience e7", header.binding.title.text.toString())
        val row = binding.rvDataList.getChildAt(1)
        assertEquals("Experience", (row as ZV2ImageTextSnippetType19).title.text.toString())
        assertEquals("e7", (row as ZV2ImageTextSnippetType19).subtitle.text.toString())

        // A bottom system-bar inset of 63 px is dispatched to the root; the container's bottom
        // padding should become dimen_16 plus 63.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 63)).build()
        ViewCompat.dispatchApplyWindowInsets(fragment.requireView(), bars)
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.dimen_16) + 63, binding.bottomContainer.paddingBottom)

        // The CTA starts an activity whose deep link carries the page type, the id e7 and a
        // General pass quantity of 1. The space is encoded as %20.
        binding.ctaButton.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("edition://cart?cart_type=experience&primary_entity_id=e7&General%20pass=1", opened.dataString)

        // The header's left icon acts as back and should finish the host activity.
        header.binding.leftIcon.performClick()
        assertTrue(activity.isFinishing)
    }
}
