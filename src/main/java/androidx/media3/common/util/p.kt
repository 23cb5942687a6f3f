/*
 * Runnable that runs one of two actions, chosen by kind. Kind 0 reads a value from target through
 * c() and passes it to the payload's a(). Any other kind sizes the right image of a
 * CrystalSnippetType9 from its measured width and the snippet data's aspect ratio, then loads the
 * image data into it.
 */
package androidx.media3.common.util

import androidx.media3.exoplayer.upstream.e_2
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9

internal class p(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val resource = (target as u).c()
                (payload as e_2).a(resource)
            }
            else -> {
                val type9 = target as CrystalSnippetType9
                val layoutParams = type9.rightImageView.layoutParams
                val payload1 = payload as CrystalSnippetDataType9
                if (layoutParams != null) {
                    // Width is a fraction of the snippet's measured width, truncated toward zero:
                    // for example, 1000 px with a ratio of 0.4 gives 400 px.
                    val imageWidth = (type9.measuredWidth * type9.rightImageWidthRatio).toInt()
                    layoutParams.width = imageWidth
                    val imageWidthMax = layoutParams.width.toFloat()
                    val rightImageData = payload1.rightImageData
                    // The explicit aspect ratio wins, then width divided by height, then 1.0. For
                    // example, 400 by 200 gives 2.0, so a 400 px wide image gets a height of 200.
                    val aspectRatio = if (rightImageData?.aspectRatio != null) rightImageData.aspectRatio!! else if (rightImageData?.width != null && rightImageData?.height != null) 1.0f * rightImageData.width!! / rightImageData.height!! else 1.0f

                    val totalHeight = imageWidthMax / aspectRatio
                    layoutParams.height = totalHeight.toInt()
                }
                // The image data is still set when the layout params are null, just without
                // resizing.
                ActivityResolver.setImageData(type9.rightImageView, payload1.rightImageData, null)
            }
        }
    }
}
