/*
 * Declares Gson-mapped row data for a type-19 image-text snippet, the vertical view that shows it,
 * and the renderer that creates that view for a RecyclerView. The view is built in code: an image
 * in its container, then a tag, then three text lines. setData stores the data, applies optional
 * outer and inner spacing, binds texts and tag, and posts extra work only when a tag is present.
 * Taps on the image and on the rest of the item go to separate handlers.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.SerializedName
import android.content.Context
import com.amazon.identity.auth.apay.activity.ApayActivityRunnable
import com.application.edition.paybillcart.ViewClickListener
import com.application.zomato.district.R
import com.application.zomato.eduikit.base.SpacedRvData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * tagData and bottomTagRadiusEqualToHeight have no SerializedName, so Gson maps them from their
 * own field names.
 */
data class V2ImageTextSnippetDataType19(
    @SerializedName("id") val id: String? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("title") val titleData: ZTextData? = null,
    @SerializedName("subtitle") val subtitleData: ZTextData? = null,
    @SerializedName("subtitle2") val subtitle2Data: ZTextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    val tagData: TagData? = null,
    val bottomTagRadiusEqualToHeight: Boolean? = null
) : BaseTrackingData(), UniversalRvData, SpacedRvData {
    /**
     * These are declared in the body, so they take no part in this data class's equals, hashCode
     * or copy.
     */
    override var outerSpacing: ItemSpacing? = null
    override var innerSpacing: ItemSpacing? = null
}

class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType19> {

    var currentData: V2ImageTextSnippetDataType19? = null
        private set

    val image = ZRoundedImageView(context).also { it.id = R.id.image }
    val imageContainer = FrameLayout(context)
    val bottomTag = ZTag(context)
    val title = ZTextView(context, textViewType = 44)
    val subtitle = ZTextView(context, textViewType = 23)
    val subtitle2 = ZTextView(context, textViewType = 22)

    init {
        orientation = VERTICAL
        val padding = dpToPx(8)
        setPadding(padding, padding, padding, padding)
        // The image is 160 dp tall and full width. The tag is added as the container's next
        // sibling below it, not inside it.
        imageContainer.addView(image, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(160)))
        addView(imageContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomTag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        listOf(title, subtitle, subtitle2).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        setOnClickListener { interaction?.onZV2ImageTextSnippetType19Clicked(currentData?.clickAction, currentData) }
        // Setting a listener makes the image clickable, so a tap on it is consumed there and does
        // not reach the whole-item listener above.
        image.setOnClickListener(ViewClickListener(this, 4))
    }

    override fun setData(data: V2ImageTextSnippetDataType19?) {
        currentData = data
        // Margins go into the existing layout params only when those are MarginLayoutParams, as
        // the renderer's RecyclerView params are; a missing side becomes 0 dp.
        data?.outerSpacing?.let { spacing ->
            (layoutParams as? MarginLayoutParams)?.setMargins(
                dpToPx(spacing.start ?: 0), dpToPx(spacing.top ?: 0), dpToPx(spacing.end ?: 0), dpToPx(spacing.bottom ?: 0)
            )
        }
        // A missing side falls back to 8 dp, the same as the init padding: a spacing with only top
        // = 4 gives padding of 8, 4, 8, 8 dp. When either spacing is null, the padding or margins
        // keep whatever values they already have.
        data?.innerSpacing?.let { spacing ->
            setPadding(dpToPx(spacing.start ?: 8), dpToPx(spacing.top ?: 8), dpToPx(spacing.end ?: 8), dpToPx(spacing.bottom ?: 8))
        }
        loadImage(image, data?.imageData)
        title.setTextData(data?.titleData)
        subtitle.setTextData(data?.subtitleData)
        subtitle2.setTextData(data?.subtitle2Data)
        // A null tagData still reaches setZTagData. The post below then queues the runnable on the
        // UI thread with this call's data, and is skipped when there is no tag.
        bottomTag.setZTagData(data?.tagData)
        // The tag is placed over the image's bottom edge once both are measured.
        if (data?.tagData != null) post(ApayActivityRunnable(this, data, 2))
    }

    /**
     * Both callbacks take the click action and the full data. Only the whole-item callback is
     * called directly in this file; the image tap goes through ViewClickListener.
     */
    interface Interaction {
        fun onZV2ImageTextSnippetType19Clicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?)

        fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType19?)
    }
}

class ZV2ImageTextSnippetType19VR(val interaction: ZV2ImageTextSnippetType19.Interaction?) :
    BaseSnippetViewRenderer<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java) {

    /**
     * Each view gets the renderer's interaction and full-width, wrap-height RecyclerView params,
     * so the outer spacing in setData has margins to write into.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZV2ImageTextSnippetType19(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
