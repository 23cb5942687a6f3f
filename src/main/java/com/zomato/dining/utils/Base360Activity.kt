/*
 * Base activity for screens that put an x instance's content view in a frame, show custom tags in
 * a row and pass click actions to the app communicator. panoramaView stays null until
 * setupPanoramaView runs with a frame.
 */
package com.zomato.dining.utils

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.edition.crystal.ui.CrystalClickListener
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.panoramagl.x
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

open class Base360Activity : AppCompatActivity() {

    /**
     * Set only by setupPanoramaView; null before it runs or when it got a null frame.
     */
    var panoramaView: x? = null
        private set

    /** The commons-kit tag of the flow that opened the screen. */
    var currentTag: String? = null

    open fun handleClickActions(actionItemData: ActionItemData?) {
        // Actions that arrive after the activity starts finishing are dropped.
        if (isFinishing || isDestroyed) return
        AppContextHolder.communicator.handleClickAction(this, actionItemData)
    }

    fun setupPanoramaView(frameLayout: FrameLayout?) {
        frameLayout ?: return
        val manager = x(this)
        // The x content view is stretched to fill the frame.
        frameLayout.addView(manager.contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        panoramaView = manager
    }

    fun createSphericalPanorama(bitmap: Bitmap): x.Panorama = x.Panorama(bitmap)

    /** Shows [data] in [view] with [weight] of its row, or hides it; a tap runs the tag's click action. */
    fun setupCustomTag(view: View?, data: CustomTagData?, weight: Float) {
        view ?: return
        if (data == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        (view.layoutParams as? LinearLayout.LayoutParams)?.let {
            // Weight applies only inside a LinearLayout; reassigning the params makes the view lay
            // out again.
            it.weight = weight
            view.layoutParams = it
        }
        (view as? ZTextView)?.setTextData(ZTextData.create(23, data.title))
        // Only a ZTextView gets the title above, but any view gets the click listener.
        view.setOnClickListener(CrystalClickListener(2, data, this))
    }
}
