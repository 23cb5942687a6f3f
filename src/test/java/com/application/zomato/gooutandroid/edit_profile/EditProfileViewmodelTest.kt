/*
 * Exercises the edit-profile flow against a StandInServer: the view model, the fragment, the
 * image-upload view model and their repositories. loaded() builds a view model and waits for its
 * first fetch, and it also serves as a fresh read of what the server now stores. screen() gives
 * HiltTestActivity view-model factories, attaches EditProfileFragment and lays out its five-row
 * list so rows can be reached by child index. Results are checked through the server's stored
 * profile (keyed by "") and its uploads map. HiltTestActivity.viewModels is a shared static map,
 * so tests that fill it reset it to empty at the end.
 */
package com.application.zomato.gooutandroid.edit_profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetTypeProfile
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetType2
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadRepository
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadService
import com.application.zomato.gooutandroid.edit_profile.upload.PreSignedUrlRequest
import com.application.zomato.gooutandroid.profile.ProfileRepository
import com.application.zomato.gooutandroid.profile.ProfileService
import com.application.zomato.gooutandroid.profile.waitUntil
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class EditProfileViewmodelTest {
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // Runs in setUp so that tests which never build a screen also have ResourceUtils
        // initialised.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * Returns only once ncvState is Success, so loadedValues holds the server's current profile.
     */
    private fun loaded() = EditProfileViewmodel(EditProfileRepository(ServiceFactory.createService(EditProfileService::class.java))).apply {
        fetchData()
        waitUntil { ncvState.value == NoContentView.NCVState.Success }
    }

    /**
     * Launches the update block directly in viewModelScope on the view model's dispatcher,
     * skipping the button. It waits until loading has stopped and updateStatus is null again.
     */
    private fun EditProfileViewmodel.update() {
        viewModelScope.launch(dispatcher, block = onUpdateProfileBlock())
        waitUntil { !submitLoading.value && updateStatus.value == null }
    }

    private fun screen(): EditProfileFragment {
        HiltTestActivity.viewModels = mapOf(
            EditProfileViewmodel::class.java.name to { EditProfileViewmodel(EditProfileRepository(ServiceFactory.createService(EditProfileService::class.java))) },
            ImageUploadHandlerViewmodel::class.java.name to { ImageUploadHandlerViewmodel(ImageUploadRepository(RetrofitHelper.createService(ImageUploadService::class.java, "Edition"))) }
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setTheme(R.style.EdBottomSheetTheme)
        val fragment = EditProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView
        // Waits for all 5 rows, then measures and lays out the list at 1080x1920 so that
        // RecyclerView creates child views. By index, the tests use 0 for the photo, 1 for the
        // name and 4 for the gender.
        waitUntil { list.adapter!!.itemCount == 5 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return fragment
    }

    @Test
    fun updateIsWhatTheNextReadReturns() {
        val fragment = screen()
        val list = fragment.binding!!.recyclerView
        val name = (list.getChildAt(1) as EdTextFieldSnippetType2)
        assertEquals("name", name.currentData?.identity?.id)
        name.editText.setText("Asha")
        // Typing into the field is enough to record "name" in changedFields, before any save.
        assertEquals(setOf("name"), fragment.viewModel.changedFields)

        fragment.binding!!.bottomContainerButton.button.performClick()
        // Waits three ways: the server stores the name, then the view model publishes
        // updateResult, then a fresh load reads "Asha".
        waitUntil { server.routes.profiles[""]?.name == "Asha" }
        waitUntil { fragment.viewModel.updateResult.value != null }
        assertEquals("Asha", loaded().loadedValues["name"])
        HiltTestActivity.viewModels = emptyMap()
    }

    /**
     * Serves the "picked" authority with display name me.jpg and type image/jpeg for whatever URI
     * is queried. Insert, delete and update change nothing.
     */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("me.jpg")) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun photoAndGenderArePickedOnTheScreenAndSaved() {
        val fragment = screen()
        val activity = fragment.requireActivity()
        val list = fragment.binding!!.recyclerView
        (list.getChildAt(0) as EdImageSnippetTypeProfile).performClick()
        // Tapping the photo row starts a GET_CONTENT pick for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        Robolectric.setupContentProvider(PickedImages::class.java, "picked")
        val image = Uri.parse("content://picked/1")
        // The picked URI yields the two bytes 4, 5. After the result is delivered, the test waits
        // until the profile_image input holds the upload id.
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(4, 5)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        waitUntil { !fragment.viewModel.inputs["profile_image"].isNullOrEmpty() }

        val gender = list.getChildAt(4) as EdTextFieldSnippetType2
        gender.editText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The gender field opens a bottom sheet whose children are TextViews, and the one reading
        // "Female" is clicked.
        val sheet = activity.supportFragmentManager.findFragmentByTag("SelectorBottomSheet")!!.requireView() as ViewGroup
        (0 until sheet.childCount).map { sheet.getChildAt(it) as TextView }.first { it.text == "Female" }.performClick()
        assertEquals("Female", fragment.viewModel.inputs["gender"])
        (list.getChildAt(1) as EdTextFieldSnippetType2).editText.setText("Asha")

        fragment.binding!!.bottomContainerButton.button.performClick()
        waitUntil { server.routes.profiles[""]?.gender == "Female" }
        val upload = fragment.viewModel.inputs["profile_image"]
        // The bytes stored under that upload id must be 4, 5, and photo_url must be the base URL
        // plus upload/image?id=<id>.
        assertArrayEquals(byteArrayOf(4, 5), server.profileRoutes.uploads[upload])
        assertEquals(server.baseUrl + "upload/image?id=$upload", server.routes.profiles[""]!!.photo_url)
        HiltTestActivity.viewModels = emptyMap()
    }

    @Test
    fun refusedUpdateKeepsTheChangesAndTheStoredProfile() {
        // The invalid email makes the update fail. updateResult stays null, both edits stay in
        // changedFields, and a fresh load still reads "" for the name.
        val viewModel = loaded()
        viewModel.inputs["name"] = "Asha"
        viewModel.inputs["email_id"] = "not-an-email"
        viewModel.update()
        assertNull(viewModel.updateResult.value)
        assertEquals(setOf("name", "email_id"), viewModel.changedFields)
        assertEquals("", loaded().loadedValues["name"])
    }

    @Test
    fun pickedImageIsUploadedAndItsIdPublished() {
        // A temp file holding 3 bytes is uploaded through handleUploadedImageUri. The server must
        // then hold those bytes under the published ephemeralUploadId, and isUploading must be
        // back to false.
        val file = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val viewModel = ImageUploadHandlerViewmodel(ImageUploadRepository(RetrofitHelper.createService(ImageUploadService::class.java, "Edition")))
        viewModel.imageFile = file
        viewModel.fileName = "jpg"
        viewModel.mimeType = "image/jpeg"
        viewModel.imageUri = Uri.fromFile(file)
        viewModel.handleUploadedImageUri()
        waitUntil { viewModel.uploadResultLiveData.value != null }
        assertArrayEquals(byteArrayOf(1, 2, 3), server.profileRoutes.uploads[viewModel.uploadResultLiveData.value!!.ephemeralUploadId])
        assertFalse(viewModel.isUploading.value)
    }

    @Test
    fun repositoriesTurnFailedCallsIntoErrors() = runBlocking {
        val upload = ImageUploadRepository(RetrofitHelper.createService(ImageUploadService::class.java, "Edition"))
        // A null file gives ERROR, and so does an upload id the server does not know.
        assertEquals(Resource.Status.ERROR, upload.uploadToS3(null, server.baseUrl + "upload/image?id=x", "image/jpeg").status)
        val file = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1)) }
        assertEquals(Resource.Status.ERROR, upload.uploadToS3(file, server.baseUrl + "upload/image?id=unknown", "image/jpeg").status)
        val profile = ProfileRepository(ServiceFactory.createService(ProfileService::class.java))
        assertEquals(Resource.Status.SUCCESS, profile.getProfile().status)
        // getProfile first succeeds against the live server. Once the server is stopped, both
        // repositories return ERROR, and the profile error carries the message "Something went
        // wrong".
        server.stop()
        assertEquals(Resource.Status.ERROR, upload.getPreSignedUrl(PreSignedUrlRequest("jpg")).status)
        val failed = profile.getProfile()
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("Something went wrong", failed.message)
    }
}
