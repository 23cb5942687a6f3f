/*
 * Wraps each authentication call of the injected AuthApi in a suspend function that switches to
 * Dispatchers.IO and returns a Resource. Most calls hand the raw response to ResponseMapper.map.
 * loginWithZomato and validateOTP first require the body's status to be STATUS_SUCCESS, and logout
 * builds its Resource from the HTTP result directly. An exception thrown inside the try becomes
 * Resource.error with the generic localized message, and every catch except generateOTP's also
 * passes it to CrashLogger. The class holds no state besides the service, so its calls need no
 * particular order.
 */
package com.application.edition.login.ui.repo

import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.login.ui.service.AuthApi
import com.application.edition.login.utils.ResponseMapper
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.quavaren.snippetregistrykt.protos.GenerateOtpResponse
import com.quavaren.snippetregistrykt.protos.GetCountriesResponse
import com.quavaren.snippetregistrykt.protos.LoginWithZomatoRequest
import com.quavaren.snippetregistrykt.protos.LogoutRequest
import com.quavaren.snippetregistrykt.protos.LogoutResponse
import com.quavaren.snippetregistrykt.protos.RefreshTokenRequest
import com.quavaren.snippetregistrykt.protos.RefreshTokenResponse
import com.quavaren.snippetregistrykt.protos.SkipLoginRequest
import com.quavaren.snippetregistrykt.protos.SkipLoginResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.quavaren.snippetregistrykt.protos.ValidateOtpResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.application.zomato.district.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built by constructor injection; every method delegates to this one AuthApi instance.
 */
class LoginRepository @Inject constructor(val service: AuthApi) {

    companion object {

        /**
         * Lets a holder hand out its LoginRepository. It is declared inside the companion, so it
         * is referenced as LoginRepository.Companion.DependenciesEntryPoint.
         */
        interface DependenciesEntryPoint {
            fun getLoginRepository(): LoginRepository
        }
    }

    /**
     * Requests a guest token by sending an empty SkipLoginRequest and mapping whatever comes back.
     */
    suspend fun fetchGuestToken(): Resource<SkipLoginResponse> = withContext(Dispatchers.IO) {
        try {
            return@withContext ResponseMapper.map(service.skipLogin(SkipLoginRequest()))
        } catch (e: Exception) {
            CrashLogger.log(e)
            return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }

    suspend fun generateOTP(request: GenerateOtpRequest): Resource<GenerateOtpResponse> =
        withContext(Dispatchers.IO) {
            try {
                return@withContext ResponseMapper.map(service.generateOtp(request))
            } catch (e: Exception) {
                // Unlike the other catches, this one returns the error without passing the
                // exception to CrashLogger.
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }

    /**
     * Takes no arguments, so the request is defined entirely by the service call.
     */
    suspend fun getCountries(): Resource<GetCountriesResponse> = withContext(Dispatchers.IO) {
        try {
            return@withContext ResponseMapper.map(service.getCountries())
        } catch (e: Exception) {
            CrashLogger.log(e)
            return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }


    suspend fun loginWithZomato(request: LoginWithZomatoRequest): Resource<ValidateOtpResponse> = withContext(Dispatchers.IO){
        try {
            val response = service.loginWithZomato(request)
            // A null body or null status makes the comparison false, so such a response takes the
            // error branch instead of reaching the mapper.
            if(response.body()?.status?.status == Status.STATUS_SUCCESS)
                return@withContext ResponseMapper.map(response)
            else{
                // There is no explicit return here, but the if-else is the try's last expression,
                // so this error still becomes the lambda's result. The server's status message is
                // dropped in favour of the generic text.
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }catch (e: Exception){
            CrashLogger.log(e)
            return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
        }
    }

    suspend fun refreshToken(request: RefreshTokenRequest): Resource<RefreshTokenResponse> =
        withContext(Dispatchers.IO) {
            try {
                // The response is passed through the mapper without a status check first.
                return@withContext ResponseMapper.map(service.refreshToken(request))
            } catch (e: Exception) {
                CrashLogger.log(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }

    suspend fun validateOTP(request: ValidateOtpRequest): Resource<ValidateOtpResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.validateOtp(request)
                // Same success gate as the login call, but a failure here keeps the server's
                // reason.
                if (response.body()?.status?.status == Status.STATUS_SUCCESS)
                    return@withContext ResponseMapper.map(response)
                else return@withContext Resource.error(
                    response.body()?.status?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                )
            } catch (e: Exception) {
                CrashLogger.log(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }

    suspend fun logout(allDevices: Boolean): Resource<LogoutResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.logout(LogoutRequest(allDevices))
                // isSuccessful only checks for a 2xx HTTP code, so a 2xx reply with a null body
                // still yields Resource.success(null).
                if (response.isSuccessful)
                    return@withContext Resource.success(response.body())
                else return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            } catch (e: Exception) {
                CrashLogger.log(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
}
