package com.application.zomato.eduikit.youtubesnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.district.R
import com.application.zomato.eduikit.container.type1.ContainerSnippetType1
import com.application.zomato.eduikit.databinding.YouTubeSnippetType2Binding

class YouTubeSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: YouTubeSnippetType2Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.youtube_snippet_type_2, this, true)
        binding = YouTubeSnippetType2Binding(
            this,
            findViewById<ContainerSnippetType1>(R.id.container)!!,
            findViewById(R.id.thumbnail)!!,
            findViewById(R.id.channel_image)!!,
            findViewById<ViewStub>(R.id.container_stub)!!
        )
    }
}
