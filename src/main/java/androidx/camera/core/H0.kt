/*
 * Selects by an integer one of five deferred actions on two untyped arguments. The actions are:
 * notifying an image listener with an enclosing reader, running a task and forwarding its failure,
 * starting squeeze-in animations for pending RecyclerView additions, binding carousel data to a
 * masthead holder, and building a screen-wide background bitmap for a card from a drawable.
 * Arguments are cast without checks, so each selector needs matching argument types.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.camera.core.impl.ImageReaderProxy
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.CenterImageCarouselData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

/**
 * Runs one of several deferred actions, selected by [a].
 */
class H0(i: Int, o: Any?, o1: Any?) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    @JvmField
    val c: Any? = o1

    override fun run() {
        val c = this.c
        val b1 = b
        when (a) {
            0 -> {
                // The listener receives the enclosing reader of b, not b itself.
                val reader: G0 = (b1 as G0.b).`this$0`
                (c as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader)
                return
            }
            1 -> {
                val runnable = b1 as Runnable
                try {
                    runnable.run()
                    return
                } catch (e: Exception) {
                    // m_2$a is Firebase's DelegatingScheduledFuture completer (package-private): its
                    // this$0.k is the future's setException, reached by reflection.
                    c!!.javaClass.getDeclaredMethod("setException", Throwable::class.java).apply { isAccessible = true }.invoke(c, e)
                    throw e
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = b1 as ArrayList<RecyclerView.ViewHolder>
                val itemAnimator = c as SqueezeItemAnimator
                for (holder in list) {
                    val itemView: View = holder.itemView
                    val animator: ViewPropertyAnimator = itemView.animate()
                    itemAnimator.addAnimations.add(holder)
                    // Each view starts collapsed and transparent, then animates to scale 1 and
                    // alpha 1 over addDuration. Transient state keeps RecyclerView from recycling
                    // the view while it animates.
                    itemView.scaleX = 0.0f
                    itemView.scaleY = 0.0f
                    itemView.alpha = 0.0f
                    itemView.setHasTransientState(true)
                    animator.alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(itemAnimator.addDuration)
                        .setListener(SqueezeAddAnimationListener(itemAnimator, holder, itemView, animator))
                        .start()
                }
                // Clearing the batch and removing it keeps a later pass from starting it again.
                list.clear()
                itemAnimator.additionsList.remove(list)
                return
            }
            3 -> {
                val vh = b1 as MastHeadBaseVH
                vh.setCenterImageCarouselData(c as CenterImageCarouselData)
                return
            }
            else -> {
                val drawable = b1 as Drawable
                val card = c as ZV2ResCardType12
                // The ratio is width over height. A 1080×540 drawable gives 2.0, so on a 1080 px
                // wide screen targetHeight becomes 540.
                val aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                val screenWidth = ViewUtils.getScreenWidth()
                val measuredHeight = card.measuredHeight
                val targetWidth = ViewUtils.getScreenWidth()
                val targetHeight = (screenWidth / aspectRatio).toInt()
                val bitmap: Bitmap
                if (drawable is BitmapDrawable) {
                    if (drawable.bitmap == null) {
                        throw IllegalArgumentException("bitmap is null")
                    }
                    // Scaling is skipped only when the bitmap already has exactly the target size;
                    // otherwise a filtered scaled copy is made.
                    bitmap = if (targetWidth == drawable.bitmap.width && targetHeight == drawable.bitmap.height)
                        drawable.bitmap else Bitmap.createScaledBitmap(drawable.bitmap, targetWidth, targetHeight, true)
                } else {
                    // The original bounds are saved so the drawable can be drawn at target size
                    // into the new bitmap and then restored, leaving its own bounds as they were.
                    val bounds: Rect = drawable.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, targetWidth, targetHeight)
                    drawable.draw(Canvas(bitmap))
                    drawable.setBounds(left, top, right, bottom)
                }
                // Crops from the top-left to the screen width and to the smaller of the card's
                // measured height and the scaled height. For example, a 540 px tall image in a 400
                // px card keeps only its top 400 px.
                val croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, Math.min(measuredHeight, targetHeight))
                val imageView: ZRoundedImageView = card.bgImageView
                imageView.setImageBitmap(croppedBitmap)
                imageView.setVisibility(View.VISIBLE)
                return
            }
        }
    }
}
