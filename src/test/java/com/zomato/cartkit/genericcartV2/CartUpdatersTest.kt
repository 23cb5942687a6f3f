/*
 * Checks two updaters that act on a GenericCartFragment: CartPaddingUpdater sets the cart list's
 * bottom padding from an anchor or fallback view plus the fragment's padding fields, and
 * CartSelectionUpdater sends select and deselect payloads to the fragment's adapter. The fragment
 * is built by hand, with its binding bound to a bare FrameLayout that holds only the cart
 * RecyclerView. No fragment lifecycle runs unless a test adds the fragment to the activity, and
 * that is how the selection test switches between the not-added and added cases.
 */
package com.zomato.cartkit.genericcartV2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.cartkit.databinding.GenericCartFragmentBinding
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartUpdatersTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun cartFragment(): GenericCartFragment {
        // The RecyclerView must carry the rv_cart id, or GenericCartFragmentBinding.bind cannot
        // find rvCart.
        val root = FrameLayout(activity).apply { addView(RecyclerView(activity).apply { id = R.id.rv_cart }) }
        return GenericCartFragment().apply { binding = GenericCartFragmentBinding.bind(root) }
    }

    /**
     * Calling layout directly gives the view a real height without a measure pass, so the updater
     * can read it at once.
     */
    private fun sized(view: View, height: Int, visibility: Int) = view.apply {
        layout(0, 0, 100, height)
        this.visibility = visibility
    }

    @Test
    fun bottomPaddingMakesRoomForTheShownAnchorOrElseTheFallback() {
        val fragment = cartFragment().apply { basePadding = 16; extraPadding = 8 }
        val anchor = sized(ZTextView(activity), 48, View.VISIBLE) as ZTextView
        val fallback = sized(LinearLayout(activity), 30, View.VISIBLE) as LinearLayout

        // With the anchor shown, the expected 72 equals anchor height 48 plus basePadding 16 plus
        // extraPadding 8.
        CartPaddingUpdater(fragment, anchor, fallback).run()
        assertEquals(72, fragment.binding!!.rvCart.paddingBottom)

        anchor.visibility = View.GONE
        CartPaddingUpdater(fragment, anchor, fallback).run()
        // With the anchor gone, the fallback height is used instead: 30 + 16 + 8 = 54.
        assertEquals(54, fragment.binding!!.rvCart.paddingBottom)
    }

    @Test
    fun selectionIsRedrawnOnlyWhileTheFragmentIsAdded() {
        val fragment = cartFragment()
        val payloads = mutableListOf<Pair<Int, Any?>>()
        fragment.adapter = UniversalAdapter(emptyList()).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    payloads += positionStart to payload
                }
            })
        }
        // The positions to select (2) and deselect (0) are passed as mutable int holders, so the
        // later run can move the selection to 3.
        val select = Ref.IntRef().apply { element = 2 }
        val deselect = Ref.IntRef().apply { element = 0 }

        // The fragment is not yet added, so no change may reach the adapter.
        CartSelectionUpdater(fragment, select, deselect).run()
        assertEquals(emptyList<Pair<Int, Any?>>(), payloads)

        // commitNow attaches the fragment synchronously, so it counts as added before the next
        // run.
        activity.supportFragmentManager.beginTransaction().add(fragment, "cart").commitNow()
        select.element = 3
        CartSelectionUpdater(fragment, select, deselect).run()
        // The select payload for the new position is expected before the deselect payload for the
        // old one.
        assertEquals(listOf(3 to SelectSnippetPayload(true), 0 to SelectSnippetPayload(false)), payloads)
    }
}
