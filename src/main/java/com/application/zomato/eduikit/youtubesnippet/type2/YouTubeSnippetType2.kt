/*
 * Inflates and binds a video card with a thumbnail, a channel image and a ContainerSnippetType1;
 * YouTubeSnippetType2VR creates it for recycler lists. The interaction given at construction is
 * handed to the container once, so the container's buttons report through it. setData loads both
 * images and passes the container its part of the data.
 */
package com.application.zomato.eduikit.youtubesnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.district.R
import com.application.zomato.eduikit.container.type1.ContainerSnippetType1
import com.application.zomato.eduikit.databinding.YouTubeSnippetType2Binding
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class YouTubeSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    interaction: ContainerSnippetType1.Interaction? = null
) : ConstraintLayout(context, attrs), DataBindable<YouTubeSnippetDataType2> {

    val binding: YouTubeSnippetType2Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.youtube_snippet_type_2, this, true)
        // Each !! throws a NullPointerException at construction if the layout lacks that id.
        binding = YouTubeSnippetType2Binding(
            this,
            findViewById<ContainerSnippetType1>(R.id.container)!!,
            findViewById(R.id.thumbnail)!!,
            findViewById(R.id.channel_image)!!,
            findViewById<ViewStub>(R.id.container_stub)!!
        )
        // Set once here; every later setData reuses the same container and interaction.
        binding.container.interaction = interaction
    }

    override fun setData(data: YouTubeSnippetDataType2?) {
        // A null item leaves the previous content shown.
        data ?: return
        loadImage(binding.thumbnail, data.imageData)
        loadImage(binding.channelImage, data.channelImageData)
        // The channel image is loaded first either way, then hidden only when its data is null.
        binding.channelImage.visibility = if (data.channelImageData == null) View.GONE else View.VISIBLE
        binding.container.setData(data.containerData)
    }
}
