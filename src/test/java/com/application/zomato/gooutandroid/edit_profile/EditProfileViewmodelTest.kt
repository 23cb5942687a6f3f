package com.application.zomato.gooutandroid.edit_profile

import androidx.lifecycle.viewModelScope
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadRepository
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadService
import com.application.zomato.gooutandroid.edit_profile.upload.PreSignedUrlRequest
import com.application.zomato.gooutandroid.profile.ProfileRepository
import com.application.zomato.gooutandroid.profile.ProfileService
import com.application.zomato.gooutandroid.profile.waitUntil
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
        val viewModel = loaded()
        viewModel.inputs["name"] = "Asha"
        viewModel.inputs["email_id"] = "asha@example.com"
        assertEquals(setOf("name", "email_id"), viewModel.changedFields)
        viewModel.updateStatus.value = true
        viewModel.update()
        waitUntil { viewModel.updateResult.value != null }
        assertEquals("show_toast", viewModel.updateResult.value?.actionType)
        assertEquals(emptySet<String>(), viewModel.changedFields)

        val reread = loaded()
        assertEquals("Asha", reread.loadedValues["name"])
        assertEquals("asha@example.com", reread.loadedValues["email_id"])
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
    fun repositoriesTurnFailedCallsIntoErrors() = runBlocking {
        val upload = ImageUploadRepository(ServiceFactory.createService(ImageUploadService::class.java))
        assertEquals(Resource.Status.ERROR, upload.getPreSignedUrl(PreSignedUrlRequest("jpg")).status)
        assertEquals(Resource.Status.ERROR, upload.uploadToS3(null, server.baseUrl + "upload", "image/jpeg").status)
        val profile = ProfileRepository(ServiceFactory.createService(ProfileService::class.java))
        assertEquals(Resource.Status.SUCCESS, profile.getProfile().status)
        server.stop()
        val failed = profile.getProfile()
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("Something went wrong", failed.message)
    }
}
