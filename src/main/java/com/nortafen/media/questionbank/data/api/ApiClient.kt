/*
 * Retrofit interface for OAuth token work, user info, serial registration and lookup, and LINE
 * custom token retrieval. Most calls return RxJava 1 Observables whose requests run only when
 * subscribed; refreshToken alone returns a Call, for a synchronous execute or an enqueue.
 * Form-encoded POSTs send each @Field as a form field, and parameters with defaults fix grant_type
 * or token_type_hint so callers pass just the token or code.
 */
package com.nortafen.media.questionbank.data.api

import rx.Observable
import com.nortafen.media.questionbank.data.api.model.BaristaIntrospectResponse
import com.nortafen.media.questionbank.data.api.model.BaristaTokenResponse
import com.nortafen.media.questionbank.data.api.model.BaristaUserResponse
import com.nortafen.media.questionbank.data.api.model.InquirySerialResponse
import com.nortafen.media.questionbank.data.api.model.LineCustomTokenResponse
import com.nortafen.media.questionbank.data.api.model.RegisterSerialResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiClient {
    @GET("userinfo")
    fun getUserInfo(): Observable<BaristaUserResponse>

    /**
     * verifyAccessToken and verifyRefreshToken hit the same introspect endpoint and differ only in
     * the default hint.
     */
    @FormUrlEncoded
    @POST("oauth/introspect")
    fun verifyAccessToken(
            @Field("token") token: String,
            @Field("token_type_hint") tokenTypeHint: String = "access_token"
    ): Observable<BaristaIntrospectResponse>

    @FormUrlEncoded
    @POST("oauth/introspect")
    fun verifyRefreshToken(
            @Field("token") token: String,
            @Field("token_type_hint") tokenTypeHint: String = "refresh_token"
    ): Observable<BaristaIntrospectResponse>

    /**
     * memberId fills the {member_id} path segment and licenseCode is appended as the license_code
     * query parameter.
     */
    @GET("api/v1/streams/members/{member_id}")
    fun inquirySerial(
            @Path("member_id") memberId: String,
            @Query("license_code") licenseCode: String
    ): Observable<InquirySerialResponse>

    @GET("line/login")
    fun getLineCustomToken(
            @Query("token") token: String,
            @Query("uid") uid: String
    ): Observable<LineCustomTokenResponse>

    /**
     * Named arguments are needed here, since grantType comes first with a default and refreshToken
     * has none.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
            @Field("grant_type") grantType: String = "refresh_token",
            @Field("refresh_token") refreshToken: String
    ): Call<BaristaTokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshTokenObservable(
            @Field("grant_type") grantType: String = "refresh_token",
            @Field("refresh_token") refreshToken: String
    ): Observable<BaristaTokenResponse>

    @FormUrlEncoded
    @POST("oauth/token")
    fun authorizationToken(
            @Field("grant_type") grantType: String = "authorization_code",
            @Field("code") code: String,
            @Field("redirect_uri") redirectUri: String
    ): Observable<BaristaTokenResponse>

    @FormUrlEncoded
    @POST("api/license/serial")
    fun registerSerial(@Field("serial_code") serialCode: String): Observable<RegisterSerialResponse>
}
