/*
 * Builds the profile image snippet, a 96 dp grey image with a centred progress spinner over it,
 * and the renderer that puts it in a RecyclerView as a full-width row. A full bind stores the data
 * and loads its image, and a tap hands the stored click action to the listener's onImagePick.
 * Binds that carry loading or URI payloads change only the spinner or the image and skip the full
 * bind, so currentData stays as it was.
 */
package com.application.zomato.eduikit.imagesnippet.type_profile

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class EdImageSnippetTypeProfile(context: Context, val listener: ActivityReference?) : FrameLayout(context),
    DataBindable<EdImageSnippetDataTypeProfile> {

    var currentData: EdImageSnippetDataTypeProfile? = null
        private set

    val image = ZRoundedImageView(context)
    val loader = ProgressBar(context)

    init {
        val size = dpToPx(96)
        addView(image, LayoutParams(size, size, Gravity.CENTER))
        // Added after the image so it draws on top of it; it stays hidden until setLoading(true).
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loader.visibility = GONE
        image.setBackgroundColor(Color.LTGRAY)
        // Reads currentData at tap time, so the action comes from the last full bind; before any
        // bind it passes null, and with no listener the tap does nothing.
        setOnClickListener { listener?.onImagePick(currentData?.clickAction) }
    }

    override fun setData(data: EdImageSnippetDataTypeProfile?) {
        currentData = data
        loadImage(image, data?.imageData)
        // Without a photo yet the grey frame stays, to be tapped to pick one.
        image.visibility = VISIBLE
    }

    fun setLoading(isLoading: Boolean) {
        loader.visibility = if (isLoading) VISIBLE else GONE
    }
}

class EdImageSnippetTypeProfileVR(val listener: ActivityReference?) :
    BaseSnippetViewRenderer<EdImageSnippetDataTypeProfile>(EdImageSnippetDataTypeProfile::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = EdImageSnippetTypeProfile(parent.context, listener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }

    override fun bindView(item: EdImageSnippetDataTypeProfile, holder: SnippetViewHolder<EdImageSnippetDataTypeProfile>?, payloads: List<Any>) {
        val view = holder?.itemView as? EdImageSnippetTypeProfile
        payloads.forEach {
            when (it) {
                is EdImageSnippetLoadingPayload -> view?.setLoading(it.isLoading)
                is EdImageSnippetUriPayload -> view?.image?.setImageURI(it.uri)
            }
        }
        // Payload binds change only what they carry, and the full bind runs only when no payloads
        // came, as with a plain notify of the item.
        if (payloads.isEmpty()) super.bindView(item, holder, payloads)
    }
}
