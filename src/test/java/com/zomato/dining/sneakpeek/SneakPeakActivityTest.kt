/*
 * Launches the sneak-peek activity with an init model carried in the intent and checks what it
 * shows. The first test checks the title, the first tag, the hidden second tag, and that the right
 * icon finishes the activity. The second test supplies only 360 image data. It hands a bitmap to
 * Panorama360ImageTarget as the image loader would, then checks that the panorama view holds that
 * bitmap and the configured pitch and yaw.
 */
package com.zomato.dining.sneakpeek

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.zomato.android.zcommons.sneakpeek.SneakPeekData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SneakPeakActivityTest {

    private fun start(data: SneakPeekData): SneakPeakActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SneakPeakActivity::class.java)
            .putExtra("init_model", SneakPeakActivity.InitModel(data))
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the assertions read them.
        return Robolectric.buildActivity(SneakPeakActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePeekAndItsCloseIconFinishesIt() {
        val activity = start(
            SneakPeekData(
                title = TextData("Rooftop"),
                rightIconData = IconData(code = "x"),
                bottomContainerData = SneakPeekData.BottomContainerData(tag1Data = CustomTagData(title = TextData("Menu")))
            )
        )
        assertEquals("Rooftop", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Menu", activity.findViewById<TextView>(R.id.tag1)!!.text.toString())
        // Only tag1Data is supplied, so the second tag stays gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tag2)!!.visibility)
        activity.findViewById<View>(R.id.right_icon)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun the360ImageOpensAtItsConfiguredAngle() {
        val activity = start(
            SneakPeekData(
                dining360ImageData = SneakPeekData.Dining360ImageData(
                    panoramaConfigData = SneakPeekData.PanoramaConfigData(pitch = 10f, yaw = 200f)
                )
            )
        )
        // With 360 data supplied, the flat image view stays gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.image)!!.visibility)
        val image = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        // Called directly with a null transition, as on a successful image load. Idling the looper
        // then runs any update the target posts.
        Panorama360ImageTarget(activity).onResourceReady(image, null)
        ShadowLooper.idleMainLooper()
        val panorama = activity.panoramaView!!.p!!
        assertEquals(image, panorama.bitmap)
        // A delta of zero means the configured floats must come through unchanged: pitch 10 and
        // yaw 200.
        assertEquals(10f, panorama.L.pitch, 0f)
        assertEquals(200f, panorama.L.yaw, 0f)
    }
}
