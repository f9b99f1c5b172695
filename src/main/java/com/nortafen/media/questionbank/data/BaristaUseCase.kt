/*
 * Runs the OAuth sign-in and token upkeep against ApiClientManager's remote service, plus serial
 * inquiry and registration. Each request method builds an RxJava observable on the io scheduler,
 * delivers results on the Android main thread, and reports through a callback type declared at the
 * bottom. Tokens and user info that come back are written into BaristaPref. That shared store
 * links the steps: requestToken saves a token, then verifyToken checks it, and getUser uses the
 * bearer client. All subscriptions are collected in one composite so cancel() can stop any that
 * are still running.
 */
package com.nortafen.media.questionbank.data

import android.net.Uri
import android.util.Log
import com.nortafen.media.questionbank.data.api.ApiClientManager
import com.nortafen.media.questionbank.data.api.model.InquirySerialResponse
import com.nortafen.media.questionbank.data.api.model.RegisterSerialResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.util.extension.onNext
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.UUID

object BaristaUseCase{

    val TAG = "BaristaUseCase"

    /**
     * Every request method adds its subscription here, which is the only way cancel() can reach
     * it.
     */
    private val compositeSubscription = CompositeSubscription().also { it.clear() }

    /**
     * The URL is rebuilt on each read, so it always picks up the current BaristaPref.baristaState.
     * The client id and the redirect URI go through Uri.encode; the state value is appended
     * unencoded.
     */
    val baristaAuthorizeUri:Uri
        get(){
            return ApiClientManager.ENDPOINT_BARISTA.let{
                "${it}oauth/authorize"
                        .plus("?client_id=")
                        .plus(Uri.encode("YOUR_CLIENT_ID"))
                        .plus("&response_type=code")
                        .plus("&redirect_uri=")
                        .plus(Uri.encode("qbkango://auth_callback"))
                        .plus("&state=${BaristaPref.baristaState}")
                    }
            .run {  Uri.parse(this) }
    }

    /**
     * Each read returns a new random UUID, so a caller must keep the value it uses rather than
     * read this again.
     */
    val baristaState get() = UUID.randomUUID().toString()

    /**
     * Uses clear() rather than unsubscribe(). Pending requests are dropped, but the composite can
     * still accept later requests.
     */
    fun cancel(){
        compositeSubscription.clear()
    }

    fun requestToken(code:String, intentUrl:Uri, callback: Callback){

        compositeSubscription.add(
            ApiClientManager.getApiClientBarista()
                .authorizationToken(
                    code = code,
                    redirectUri = "${intentUrl.scheme}://${intentUrl.host}${intentUrl.path}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response->
                    Log.d(TAG, "token received")
                    // The token is stored before it is verified. A token that later fails
                    // verification therefore still stays in BaristaPref.
                    BaristaPref.baristaToken = response
                    // The caller's callback receives verifyToken's result rather than true. A
                    // successful exchange is only reported as true once the new access token has
                    // passed the check.
                    verifyToken(response.access_token!!) {
                        callback(it)
                    }
                }
                .onError {
                    Log.e(TAG, "error exception")
                    it.printStackTrace()
                    callback(false)
                }
                .onCompleted {
                    Log.d(TAG, "complete")
                }
                .subscribe()
        )

    }

    fun verifyToken(accessToken:String, callback: Callback){
        compositeSubscription.add(
            ApiClientManager.getApiClientBarista()
                .verifyAccessToken(
                    accessToken
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response->
                    Log.d(TAG, response.toString())
                    // Both checks must hold. For example, active=true with token_type "Bearer"
                    // yields false, because the string comparison is case-sensitive.
                    if(response.active&&response.token_type=="bearer") callback(true)
                    else callback(false)
                }
                .onError {
                    Log.e(TAG, "error exception")
                    it.printStackTrace()
                    callback(false)
                }
                .onCompleted {
                    Log.d(TAG, "complete")
                }
                .subscribe()
        )
    }

    /**
     * Only the active flag is checked here. Errors are reported as false without any logging.
     */
    fun verifyRefreshToken(refreshToken:String, callback: Callback){
        compositeSubscription.add(
            ApiClientManager.getApiClientBarista()
                .verifyRefreshToken(
                    refreshToken
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response->
                    if(response.active) callback(true)
                    else callback(false)
                }
                .onError {
                    callback(false)
                }
                .subscribe()
        )
    }

    fun refreshToken(refreshToken: String, callback: Callback){
        compositeSubscription.add(
            ApiClientManager.getApiClientBarista()
                .refreshTokenObservable(
                    refreshToken = refreshToken
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response->
                    response?.let { BaristaPref.baristaToken = it }
                    // Reports true even when the response is null; in that case nothing is stored.
                    callback(true)
                }
                .onError {
                    it.printStackTrace()
                    callback(false)
                }
                .subscribe()
        )
    }

    /**
     * Unlike the other token calls, this one uses the bearer client, so it relies on a token
     * already saved in BaristaPref.
     */
    fun getUser(callback: Callback){
        compositeSubscription.add(
            ApiClientManager.getApiClientBaristaBearer()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response->
                    Log.d(TAG, response.toString())
                    BaristaPref.baristaUser= response
                    callback(true)
                }
                .onError {
                    Log.e(TAG, "error exception")
                    it.printStackTrace()
                    callback(false)
                }
                .onCompleted {
                    Log.d(TAG, "complete")
                }
                .subscribe()
        )
    }

    /**
     * The member id is sent as a string. On success the throwable is null, and on failure the
     * response is null.
     */
    fun inquirySerial(memberId:Int, licenseCode:String, completion:InquiryCallback){

        compositeSubscription
            .add(
                ApiClientManager.getApiClientSerialRestore().inquirySerial(memberId.toString(), licenseCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext { response ->

                        completion(response, null)

                    }
                    .onError {
                        completion(null, it)
                    }
                    .subscribe()
            )

    }


    /**
     * An error carried in the response body still passes the response, along with its message.
     * Transport failures pass only the throwable. The subscription is added after subscribe()
     * returns.
     */
    fun registerSerial(serialCode:String, completion:RegisterCallback){

        ApiClientManager.getApiClientSerialRegistration()
            .registerSerial(serialCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onNext {response ->

                if(response.error!=null){
                    completion(response, response.error?.message, null)
                }
                else completion(response, null, null)
            }
            .onError {
                completion(null, null, it)
            }
            .subscribe()
            .let {compositeSubscription.add(it)}

    }


}

/**
 * Receives true on success and false on any failure or rejection.
 */
typealias Callback = (Boolean) -> Unit
typealias InquiryCallback = (InquirySerialResponse?, Throwable?) -> Unit
/**
 * Arguments are the response, the error message from the response body, and the failure throwable.
 */
typealias RegisterCallback = ( RegisterSerialResponse?, String?, Throwable?) -> Unit
