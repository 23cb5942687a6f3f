/*
 * Inflates and binds a video card that recycler lists create through YouTubeSnippetType1VR. The
 * init block inflates the layout and attaches both click listeners once. setData stores the bound
 * item in currentData, and the listeners read that field at tap time, so a recycled view acts on
 * the data bound to it most recently.
 */
package com.application.zomato.eduikit.youtubesnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.district.R
import com.application.zomato.eduikit.databinding.YouTubeSnippetType1Binding
import com.application.zomato.eduikit.utils.EdViewUtils
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A YouTube video card: thumbnail, title, subtitle and duration line, and an action button. A tap
 * on the card runs its click action, a tap on the button the button's own.
 */
class YouTubeSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: ActivityReference? = null
) : ConstraintLayout(context, attrs), DataBindable<YouTubeSnippetDataType1> {

    val binding: YouTubeSnippetType1Binding
    /**
     * Set only by setData; read by both click listeners when a tap happens.
     */
    var currentData: YouTubeSnippetDataType1? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.youtube_snippet_type_1, this)
        // requireViewById throws if any of these ids is missing from the inflated layout, so a
        // layout mismatch fails at construction rather than at bind time.
        binding = YouTubeSnippetType1Binding(
            this, requireViewById(R.id.thumbnail), requireViewById(R.id.channel_image),
            requireViewById(R.id.action_button), requireViewById(R.id.title_text),
            requireViewById(R.id.subtitle_text), requireViewById(R.id.duration_text),
            requireViewById(R.id.container_stub)
        )
        setOnClickListener { listener?.handleClickAction(currentData?.actionItemData) }
        // The button runs its own clickAction, which can differ from the card's actionItemData;
        // with no listener, neither tap does anything.
        binding.actionButton.setOnClickListener { listener?.handleClickAction(currentData?.buttonData?.clickAction) }
    }

    override fun setData(data: YouTubeSnippetDataType1?) {
        // A null item is ignored, leaving the previous content and currentData in place.
        currentData = data ?: return
        loadImage(binding.thumbnail, data.imageData)
        // The channel image is hidden on this card whatever the data holds.
        binding.channelImage.visibility = View.GONE
        EdViewUtils.setTextData(binding.titleText, data.title)
        EdViewUtils.setTextData(binding.subtitleText, data.subtitle)
        EdViewUtils.setTextData(binding.durationText, data.subtitle2)
        binding.actionButton.setLoaderButtonData(data.buttonData)
        // The button is bound first and then hidden when there is no button data.
        binding.actionButton.visibility = if (data.buttonData == null) View.GONE else View.VISIBLE
    }
}
