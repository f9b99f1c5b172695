/*
 * Builds Retrofit ApiClient instances for four base URLs. Each has its own OkHttp client, and all
 * except the plain main-endpoint client add an interceptor that sets Authorization through
 * buildRequest. buildRequest sends either a bearer token read from BaristaPref or Basic
 * credentials built from a client id and Constants.BARISTA_CLIENT_SECRET. The bearer login client
 * also answers a 401 by refreshing the token through the Basic-auth client, saving it to
 * BaristaPref and replaying the request, so BaristaPref is the state shared across calls. Every
 * factory call builds a fresh OkHttpClient and Retrofit, and nothing is cached.
 */
package com.nortafen.media.questionbank.data.api

import android.util.Base64
import com.google.gson.Gson
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.util.Constants
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientManager {

    companion object {
        private val TAG: String? = ApiClientManager::class.simpleName

        // Each endpoint is a setting (system property) with the given URL as its default, so that
        // runs and tests can point it at a local server.
        val ENDPOINT_BARISTA: String
            get() = System.getProperty("questionbank.endpoint.barista", "https://login.questionbank.example/")
        private val ENDPOINT: String
            get() = System.getProperty("questionbank.endpoint.qbn", "https://qbn.questionbank.example/")
        private val ENDPOINT_SERIAL_REGISTRATION: String
            get() = System.getProperty("questionbank.endpoint.serialRegistration", "https://accounts.questionbank.example/")
        private val ENDPOINT_SERIAL_RESTORE: String
            get() = System.getProperty("questionbank.endpoint.serialRestore", "https://license.questionbank.example")

        /**
         * Returns a copy of the request with Authorization set, and header() replaces any value
         * already there. In bearer mode, a missing token or access_token sends the request without
         * that header instead of failing.
         */
        fun buildRequest(original: Request, isBearer: Boolean): Request {
            val builder = original.newBuilder()
            if (isBearer) {
                BaristaPref.baristaToken?.let {
                    it.access_token?.let { access_token ->
                        builder.header("Authorization", "Bearer ${access_token}")
                    }
                }
            } else {
                // Basic auth joins id and secret with a colon and Base64-encodes them, and NO_WRAP
                // keeps the value on one header line; for "a:b" the header becomes "Basic YTpi".
                val basicAuthUsernamePassword =
                    "YOUR_CLIENT_ID:${Constants.BARISTA_CLIENT_SECRET}"
                val basicAuth = "Basic " + Base64.encodeToString(
                    basicAuthUsernamePassword.toByteArray(),
                    Base64.NO_WRAP
                )
                builder.header("Authorization", basicAuth)
            }
            return builder.build()
        }

        /**
         * Has only a logging interceptor set to NONE, so no Authorization header is added to
         * requests on this client.
         */
        private fun getClient(): OkHttpClient {
            val client = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            client.interceptors().add(logging)
            return client.build()
        }

        /**
         * isBearer picks the header mode for every request, and isRetry401 turns on the
         * refresh-and-replay path below; getApiClientBarista passes (false, false) and
         * getApiClientBaristaBearer passes (true, true).
         */
        private fun getClientBarista(
            isBearer: Boolean,
            isRetry401: Boolean
        ): OkHttpClient {
            val client = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            client.interceptors().add(logging)

            client.interceptors().add(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    var response = chain.proceed(buildRequest(request, isBearer))
                    // Only a 401 with retry enabled goes further, and any other status is passed
                    // straight back.
                    if (response.code == 401 && isRetry401) {
                        // With no stored token, or a token without refresh_token, the original 401
                        // response is returned unchanged.
                        BaristaPref.baristaToken?.let {
                            // The refresh goes through the Basic-auth client built with retry off,
                            // so a 401 from the refresh call cannot re-enter this refresh path.
                            it.refresh_token?.let { refresh_token ->
                                // refresh the token synchronously, then retry the original request
                                val refreshTokenResponse =
                                    getApiClientBarista().refreshToken(
                                        refreshToken = refresh_token
                                    ).execute()
                                // A 200 body replaces the stored token, and an empty 200 body
                                // leaves the stored token as it was.
                                if (refreshTokenResponse.code() == 200) {
                                    // save new token
                                    refreshTokenResponse.body()?.let { token ->
                                        BaristaPref.baristaToken = token
                                    }

                                    // close the failed response before retrying with the new token
                                    response.body?.close()

                                    // The replay uses bearer mode and re-reads BaristaPref, so it
                                    // carries the token saved above; its response is returned
                                    // whatever its code and is not retried again.
                                    response =
                                        chain.proceed(buildRequest(request, true))
                                } else {
                                    // A failed refresh hands the caller the original 401 response
                                    // with its body still unread.
                                    return response
                                }
                            }
                        }
                        // Reached after a replay or when no refresh token was available.
                        return@intercept response
                    } else {
                        return@intercept response
                    }
                }
            })

            return client.build()
        }

        /**
         * Both serial clients attach the BaristaPref bearer token to every request and have no 401
         * handling, so an expired token reaches the caller as a 401.
         */
        private fun getClientSerialRegistration(): OkHttpClient {
            val client = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            client.interceptors().add(logging)

            client.interceptors().add(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    request = buildRequest(request, true)
                    return chain.proceed(request)
                }
            })

            return client.build()
        }

        private fun getClientSerialRestore(): OkHttpClient {
            val client = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            client.interceptors().add(logging)

            client.interceptors().add(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    request = buildRequest(request, true)
                    return chain.proceed(request)
                }
            })

            return client.build()
        }

        /**
         * Gson converts bodies, and the RxJava adapter lets ApiClient methods return RxJava types
         * as well as Call.
         */
        fun getApiClient(): ApiClient {
            val retrofit = Retrofit.Builder()
                .client(getClient())
                .baseUrl(ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
            return retrofit.create(ApiClient::class.java)
        }

        /**
         * Basic-auth client with no retry, which is the one the interceptor uses for refreshToken.
         */
        fun getApiClientBarista(): ApiClient {
            val retrofit = Retrofit.Builder()
                .client(getClientBarista(false, false))
                .baseUrl(ENDPOINT_BARISTA)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
            return retrofit.create(ApiClient::class.java)
        }

        /**
         * Bearer client with 401 handling, where one call may turn into a blocking refresh plus a
         * second request.
         */
        fun getApiClientBaristaBearer(): ApiClient {
            val retrofit = Retrofit.Builder()
                .client(getClientBarista(true, true))
                .baseUrl(ENDPOINT_BARISTA)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
            return retrofit.create(ApiClient::class.java)
        }

        fun getApiClientSerialRegistration(): ApiClient {
            val retrofit = Retrofit.Builder()
                .client(getClientSerialRegistration())
                .baseUrl(ENDPOINT_SERIAL_REGISTRATION)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
            return retrofit.create(ApiClient::class.java)
        }

        fun getApiClientSerialRestore(): ApiClient {
            val retrofit = Retrofit.Builder()
                .client(getClientSerialRestore())
                .baseUrl(ENDPOINT_SERIAL_RESTORE)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
            return retrofit.create(ApiClient::class.java)
        }
    }
}
