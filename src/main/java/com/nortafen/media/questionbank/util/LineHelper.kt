/*
 * Wraps three LINE SDK calls for the app's channel as cold Observables, so nothing runs until a
 * subscriber arrives, and each subscription makes the call again.
 */
package com.nortafen.media.questionbank.util

import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.nortafen.media.questionbank.AppController
import rx.Observable

/**
 * LINE API calls of the app's channel as Observables. The LINE client blocks, so each call runs
 * when subscribed, on the subscriber's scheduler.
 */
object LineHelper {

    /**
     * A new client is built on every read, from the application instance and
     * Constants.LINE_CHANNEL_ID, so each call below gets its own client.
     */
    private val lineApiClient: LineApiClient
        get() = LineApiClientBuilder(AppController.getInstance(), Constants.LINE_CHANNEL_ID).build()

    /**
     * fromCallable defers the blocking call to subscription time and emits the LineApiResponse
     * unchanged; a thrown exception goes to onError.
     */
    fun verifyToken(): Observable<LineApiResponse<LineCredential>> =
        Observable.fromCallable { lineApiClient.verifyToken() }

    fun refreshAccessToken(): Observable<LineApiResponse<LineAccessToken>> =
        Observable.fromCallable { lineApiClient.refreshAccessToken() }

    fun logout(): Observable<LineApiResponse<*>> =
        Observable.fromCallable { lineApiClient.logout() }
}
