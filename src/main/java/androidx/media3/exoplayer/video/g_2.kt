/*
 * Runs one of two actions picked by a. Case 0 calls a() on c cast to z. Any other value loads the
 * location tab's profile image into the fragment's profile_image view, with size_12 padding on the
 * start, end and top and micro spacing at the bottom.
 */
package androidx.media3.exoplayer.video

import android.widget.ImageView
import com.application.zomato.district.R
import com.zomato.android.zcommons.tabbed.location.LocationTabData
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class g_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                (c as z).a()
            }
            else -> {
                val fragment = b as LocationFragment
                val data = c as LocationTabData

                // If there is no content view or no profile_image view, the image load is skipped
                // without error.
                val imageView = fragment.getContentView()?.findViewById<ImageView>(R.id.profile_image)
                if (imageView != null) {
                    fragment.loadImage(imageView, data.profileImage,
                        LayoutConfigData(paddingStart = R.dimen.size_12, paddingEnd = R.dimen.size_12,
                            paddingTop = R.dimen.size_12, paddingBottom = R.dimen.sushi_spacing_micro))
                }
            }
        }
    }
}
