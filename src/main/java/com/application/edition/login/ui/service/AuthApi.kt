/*
 * Declares the authentication HTTP endpoints as a Retrofit interface: country lookup, OTP
 * generation and validation, an alternate login, token refresh, skipping login and logout. Each
 * call is a suspend function, so it must run inside a coroutine. Each returns a Retrofit Response
 * wrapper, so HTTP error statuses come back as values the caller checks rather than as exceptions.
 * Paths are relative and resolve against the base URL of the Retrofit instance that builds the
 * implementation.
 */
package com.application.edition.login.ui.service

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
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.quavaren.snippetregistrykt.protos.ValidateOtpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    /**
     * This is the only GET and the only call without a request body.
     */
    @GET("gw/get_countries") suspend fun getCountries(): Response<GetCountriesResponse>

    @POST("gw/auth/generate_otp") suspend fun generateOtp(
        @Body generateOtpRequest: GenerateOtpRequest
    ): Response<GenerateOtpResponse>

    @POST("gw/auth/validate_otp") suspend fun validateOtp(
        @Body validateOtpRequest: ValidateOtpRequest
    ): Response<ValidateOtpResponse>

    /**
     * This returns ValidateOtpResponse, the same type as validateOtp, so both login paths can
     * share the code that handles the response.
     */
    @POST("gw/auth/login_with_zomato") suspend fun loginWithZomato(
        @Body loginWithZomatoRequest: LoginWithZomatoRequest
    ): Response<ValidateOtpResponse>

    @POST("gw/auth/refresh_token") suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Response<RefreshTokenResponse>

    @POST("gw/auth/skip_login") suspend fun skipLogin(
        @Body request: SkipLoginRequest
    ): Response<SkipLoginResponse>

    /**
     * Unlike the other auth calls, this path sits directly under gw rather than under gw/auth.
     */
    @POST("gw/logout") suspend fun logout(
        @Body request: LogoutRequest
    ): Response<LogoutResponse>
}
