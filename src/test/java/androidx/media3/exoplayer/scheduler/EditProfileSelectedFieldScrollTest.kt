/*
 * Checks, under Robolectric with HiltTestApplication, that focusing a field in the edit-profile
 * list scrolls it into view through the layout manager. The scroll happens only once the main
 * looper runs, not during requestFocus. When two fields are focused in a row, only the later one
 * is scrolled to. The data comes from a local server started here, and the view models are built
 * by hand on real repositories and services. Everything set up is undone in finally.
 */
package androidx.media3.exoplayer.scheduler

import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetType2
import com.application.zomato.gooutandroid.edit_profile.EditProfileFragment
import com.application.zomato.gooutandroid.edit_profile.EditProfileRepository
import com.application.zomato.gooutandroid.edit_profile.EditProfileService
import com.application.zomato.gooutandroid.edit_profile.EditProfileViewmodel
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadRepository
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadService
import com.application.zomato.gooutandroid.profile.waitUntil
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class EditProfileSelectedFieldScrollTest {
    @Test
    fun focusedFieldIsScrolledIntoView() {
        val server = StandInServer().apply { start() }
        // Sets the property named by RetrofitHelper.BASE_URL_SETTING to the local server's
        // address. It is cleared in finally.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // Registers a factory by class name for each of the two view models, each built on a real
        // repository and service.
        HiltTestActivity.viewModels = mapOf(
            EditProfileViewmodel::class.java.name to { EditProfileViewmodel(EditProfileRepository(ServiceFactory.createService(EditProfileService::class.java))) },
            ImageUploadHandlerViewmodel::class.java.name to { ImageUploadHandlerViewmodel(ImageUploadRepository(RetrofitHelper.createService(ImageUploadService::class.java, "Edition"))) }
        )
        try {
            val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
            // The theme applies to views inflated from here on, including the fragment's.
            activity.setTheme(R.style.EdBottomSheetTheme)
            val fragment = EditProfileFragment()
            // commitNow runs the transaction at once, so the fragment's binding exists on the next
            // line.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.binding!!.recyclerView
            // The five items appear only after the server's reply has been loaded.
            waitUntil { list.adapter!!.itemCount == 5 }
            val scrolledTo = mutableListOf<Int>()
            // Swaps in a layout manager that records every position passed to
            // scrollToPositionWithOffset and still scrolls.
            list.layoutManager = object : LinearLayoutManager(activity) {
                override fun scrollToPositionWithOffset(position: Int, offset: Int) {
                    scrolledTo += position
                    super.scrollToPositionWithOffset(position, offset)
                }
            }
            list.measure(0, 0)
            // Measuring with spec 0, which is unspecified, and laying out at 1080 by 1920 creates
            // the children, so child i is list position i.
            list.layout(0, 0, 1080, 1920)
            (list.getChildAt(1) as EdTextFieldSnippetType2).editText.requestFocus()
            (list.getChildAt(3) as EdTextFieldSnippetType2).editText.requestFocus()
            // Nothing has scrolled yet, because the scroll waits on the main looper.
            assertEquals(emptyList<Int>(), scrolledTo)
            ShadowLooper.idleMainLooper()
            // Every recorded scroll targets position 3, the later focus, and none targets position
            // 1. The set allows repeats.
            assertEquals(setOf(3), scrolledTo.toSet())
        } finally {
            // Runs any posted work now, so none of it fires after the shared state below is reset.
            ShadowLooper.idleMainLooper()
            HiltTestActivity.viewModels = emptyMap()
            System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
            server.stop()
        }
    }
}
