/*
 * Holds the login state shared by the activity and its fragments: the digits-only phone number,
 * the chosen country, and LiveData that screens observe for loading, messages, navigation and the
 * country list. Each server action goes through the repository in viewModelScope. On success it
 * advances the flow or saves the returned tokens; failures come out as a message on loginResponse.
 * generateOtp and validateOtp read the stored fields, so setPhone and selectCountry must run
 * first.
 */
package com.application.edition.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.edition.login.ui.models.CountryData
import com.application.edition.login.ui.repo.LoginRepository
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.quavaren.snippetregistrykt.protos.LoginWithZomatoRequest
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.quavaren.snippetregistrykt.protos.ValidateOtpResponse
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(val repository: LoginRepository) : ViewModel() {

    /**
     * isSuccess is true after a full login and false after continuing as a guest, so observers of
     * progressToPush can tell the two apart.
     */
    class LoginProgress(val isSuccess: Boolean?)

    val phoneEntryRequest = MutableLiveData<GenerateOtpRequest>()
    val loginResponse = MutableLiveData<String>()
    val progressToPush = MutableLiveData<LoginProgress>()
    val dismissEvent = MutableLiveData<Unit>()
    val loading = MutableLiveData(false)
    /**
     * Starts at ISD code 91 with null as the second part. selectCountry replaces the pair, also
     * with null as its second part.
     */
    val countryCodeData = MutableLiveData<Pair<String, String?>>("91" to null)
    val countryListLiveData = MutableLiveData<List<UniversalRvData>>()

    var twoStepLoginEnabled = false
    val showLoginWithZomato: Boolean
        get() = twoStepLoginEnabled
    var flowType = ValidateOtpRequest.FlowType.FLOW_TYPE_FULL_PAGE
    var loginWithZomatoFlowType = LoginWithZomatoRequest.FlowType.FLOW_TYPE_FULL_PAGE
    var phoneNumber = ""
    var countryId = 1

    fun setPhone(phone: String) {
        // Keeps only digits, so "+91 98-76" becomes "919876". Input with no digits leaves the
        // number empty.
        phoneNumber = phone.filter { it.isDigit() }
    }

    fun selectCountry(country: CountryData) {
        countryId = country.mCountryId
        // A null ISD code becomes an empty string, which the login screen shows as a bare "+".
        countryCodeData.value = (country.mIsdCode ?: "") to null
    }

    fun fetchCountries() {
        viewModelScope.launch {
            val countries = repository.getCountries()
            // A failed fetch leaves the previous list in place and only reports the message.
            if (countries.status == Resource.Status.SUCCESS) {
                countryListLiveData.value = countries.data?.countries.orEmpty().map { CountryData(it.id, it.name, it.isd_code) }
            } else {
                showErrorMessage(countries.message)
            }
        }
    }

    /** The login page's retry sends the number's OTP request again, with the country chosen since. */
    fun onRetryClicked() = generateOtp(true, GenerateOtpRequest.FlowType.FLOW_TYPE_SMS)

    /**
     * The first request moves on to OTP entry once the server has sent it; a resend only reports
     * the server's message.
     */
    fun generateOtp(isFirst: Boolean, otpFlowType: GenerateOtpRequest.FlowType) {
        // The request is built before the coroutine starts, so it captures the number and country
        // at the time of the call.
        val request = GenerateOtpRequest(phoneNumber, countryId, otpFlowType)
        loading.value = true
        viewModelScope.launch {
            val result = repository.generateOTP(request)
            loading.value = false
            val status = result.data?.status
            // Success needs both a successful transport result and a success status in the body.
            // On failure the body's message is preferred over the transport message.
            if (result.status == Resource.Status.SUCCESS && status?.status == Status.STATUS_SUCCESS) {
                if (isFirst) {
                    // setValue notifies observers synchronously, so dismiss observers run before
                    // those reacting to the sent request.
                    dismissEvent.value = Unit
                    phoneEntryRequest.value = request
                } else {
                    // On a resend, the server's message goes out through the same channel as
                    // errors and the screen stays where it is.
                    showErrorMessage(status.message)
                }
            } else {
                showErrorMessage(status?.message ?: result.message)
            }
        }
    }

    fun validateOtp(otp: String) {
        loading.value = true
        viewModelScope.launch {
            // loading is cleared in onLoginResponse, which the token login below shares.
            onLoginResponse(repository.validateOTP(ValidateOtpRequest(phoneNumber, countryId, otp, flowType)))
        }
    }

    fun onTokenReceived(token: String) {
        loading.value = true
        viewModelScope.launch {
            onLoginResponse(repository.loginWithZomato(LoginWithZomatoRequest(token, loginWithZomatoFlowType)))
        }
    }

    fun skipLogin() {
        viewModelScope.launch {
            val result = repository.fetchGuestToken()
            val data = result.data
            // Only the body status is checked. A missing body takes the else branch with the
            // transport message.
            if (data?.status?.status == Status.STATUS_SUCCESS) {
                saveTokens(data.auth_token, data.refresh_token)
                progressToPush.value = LoginProgress(false)
            } else {
                showErrorMessage(data?.status?.message ?: result.message)
            }
        }
    }

    private fun onLoginResponse(result: Resource<ValidateOtpResponse>) {
        loading.value = false
        val data = result.data
        // Success here means a successful result with a body. The tokens are saved before
        // dismissEvent and progressToPush fire, so observers find them already stored.
        if (result.status == Resource.Status.SUCCESS && data != null) {
            saveTokens(data.auth_token, data.refresh_token)
            dismissEvent.value = Unit
            progressToPush.value = LoginProgress(true)
        } else {
            showErrorMessage(result.message)
        }
    }

    private fun saveTokens(authToken: String, refreshToken: String) {
        // AuthTokenInterceptor's default preference key matches AUTH_TOKEN, so requests made after
        // this carry the new token.
        BasePreferencesManager.putString(AUTH_TOKEN, authToken)
        BasePreferencesManager.putString(REFRESH_TOKEN, refreshToken)
    }

    fun showErrorMessage(message: String?) {
        // Null, empty or blank messages are ignored and the last message stays. Repeating the same
        // message still notifies observers again.
        if (!message.isNullOrBlank()) loginResponse.value = message
    }

    companion object {
        /**
         * LoginUtils.logout removes these same keys.
         */
        const val AUTH_TOKEN = "ed_auth_token"
        const val REFRESH_TOKEN = "ed_refresh_token"
    }
}
