package com.application.zomato.gooutandroid.edit_profile

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.district.R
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
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class EditProfileViewmodelTest {
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        ResourceUtils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    private fun loaded() = EditProfileViewmodel(EditProfileRepository(ServiceFactory.createService(EditProfileService::class.java))).apply {
        fetchData()
        waitUntil { ncvState.value == NoContentView.NCVState.Success }
    }

    private fun EditProfileViewmodel.update() {
        viewModelScope.launch(dispatcher, block = onUpdateProfileBlock())
        waitUntil { !submitLoading.value && updateStatus.value == null }
    }

    @Test
    fun updateIsWhatTheNextReadReturns() {
        HiltTestActivity.viewModels = mapOf(
            EditProfileViewmodel::class.java.name to { EditProfileViewmodel(EditProfileRepository(ServiceFactory.createService(EditProfileService::class.java))) },
            ImageUploadHandlerViewmodel::class.java.name to { ImageUploadHandlerViewmodel(ImageUploadRepository(RetrofitHelper.createService(ImageUploadService::class.java, "Edition"))) }
        )
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setTheme(R.style.EdBottomSheetTheme)
        val fragment = EditProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView
        waitUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val name = (list.getChildAt(0) as EdTextFieldSnippetType2)
        assertEquals("name", name.currentData?.identity?.id)
        name.editText.setText("Asha")
        assertEquals(setOf("name"), fragment.viewModel.changedFields)

        fragment.binding!!.bottomContainerButton.button.performClick()
        waitUntil { server.routes.profiles[""]?.name == "Asha" }
        waitUntil { fragment.viewModel.updateResult.value != null }
        assertEquals("Asha", loaded().loadedValues["name"])
        HiltTestActivity.viewModels = emptyMap()
    }

    @Test
    fun refusedUpdateKeepsTheChangesAndTheStoredProfile() {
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
        assertEquals(Resource.Status.ERROR, upload.uploadToS3(null, server.baseUrl + "upload/image?id=x", "image/jpeg").status)
        val file = File.createTempFile("pick", ".jpg").apply { writeBytes(byteArrayOf(1)) }
        assertEquals(Resource.Status.ERROR, upload.uploadToS3(file, server.baseUrl + "upload/image?id=unknown", "image/jpeg").status)
        val profile = ProfileRepository(ServiceFactory.createService(ProfileService::class.java))
        assertEquals(Resource.Status.SUCCESS, profile.getProfile().status)
        server.stop()
        assertEquals(Resource.Status.ERROR, upload.getPreSignedUrl(PreSignedUrlRequest("jpg")).status)
        val failed = profile.getProfile()
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("Something went wrong", failed.message)
    }
}
