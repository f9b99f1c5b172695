/*
 * Exercises BaristaUseCase against AppServerStandIn, which is started before and stopped after
 * each test, with BaristaPref cleared so that no token carries over. authorizationCallback plays
 * the browser's part of the login and returns the callback URI with its code and state. await
 * turns each callback-style call into a value by running the main looper until the result arrives.
 * The tests then check token exchange and verification, the refresh and retry after a 401, and how
 * refusals from serial registration and licence inquiry come back.
 */
package com.nortafen.media.questionbank.data

import android.net.Uri
import android.os.Looper
import com.chibatching.kotpref.Kotpref
import com.nortafen.media.questionbank.data.api.model.BaristaTokenResponse
import com.nortafen.media.questionbank.data.api.model.InquirySerialResponse
import com.nortafen.media.questionbank.data.api.model.RegisterSerialResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServerStandIn

/** J21 login, the Bearer client's refresh on 401, and the licence servers' refusals (J25, J27). */
@RunWith(RobolectricTestRunner::class)
class BaristaUseCaseTest {

    @Before
    fun setUp() {
        // Kotpref has to be initialised with the application before BaristaPref is touched.
        Kotpref.init(RuntimeEnvironment.getApplication())
        BaristaPref.clear()
        AppServerStandIn.start()
    }

    @After
    fun tearDown() {
        AppServerStandIn.stop()
    }

    /** Opens the authorize page as the browser would and follows it back to the app's callback. */
    private fun authorizationCallback(): Uri {
        // The state is stored first, as the app would store it before opening the page, and the
        // test below checks that the callback carries it back.
        BaristaPref.baristaState = BaristaUseCase.baristaState
        // Redirects are not followed, so the Location header of the redirect, which is the app's
        // callback with code and state, can be read.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(BaristaUseCase.baristaAuthorizeUri.toString()).build()).execute()
        response.close()
        return Uri.parse(response.header("Location"))
    }

    /** Runs the main looper until the use case calls back (its results are observed on it). */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // NONE marks that no callback has arrived yet; it is distinct from every possible result,
        // including null.
        var result: Any? = NONE
        start { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s, idling the looper each time because the results are
        // delivered on it.
        while (result === NONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no callback", result !== NONE)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun loginTradesTheCodeForATokenAndVerifiesOnlyAnActiveBearerToken() {
        val callback = authorizationCallback()
        assertEquals(BaristaPref.baristaState, callback.getQueryParameter("state"))

        // Both the code and the callback URI itself are passed, and on success a token is stored
        // in BaristaPref.
        assertTrue(await<Boolean> { BaristaUseCase.requestToken(callback.getQueryParameter("code")!!, callback, it) })
        val token = BaristaPref.baristaToken!!
        // The access token is an active bearer token, so it passes verification.
        assertTrue(await<Boolean> { BaristaUseCase.verifyToken(token.access_token, it) })
        // the refresh token is active, but not a bearer token
        assertFalse(await<Boolean> { BaristaUseCase.verifyToken(token.refresh_token!!, it) })
        // verifyRefreshToken accepts the refresh token that verifyToken refused.
        assertTrue(await<Boolean> { BaristaUseCase.verifyRefreshToken(token.refresh_token!!, it) })
        assertFalse(await<Boolean> { BaristaUseCase.verifyToken("unknown", it) })
        // a code is good for one token only
        assertFalse(await<Boolean> { BaristaUseCase.requestToken(callback.getQueryParameter("code")!!, callback, it) })
    }

    @Test
    fun bearerClientRefreshesOnceOn401() {
        val callback = authorizationCallback()
        assertTrue(await<Boolean> { BaristaUseCase.requestToken(callback.getQueryParameter("code")!!, callback, it) })
        val token = BaristaPref.baristaToken!!
        // Only the access token is spoiled and the refresh token is still good, so getUser's 401
        // leads to one refresh and a retry.
        BaristaPref.baristaToken = token.copy(access_token = "expired")

        assertTrue(await<Boolean> { BaristaUseCase.getUser(it) })
        assertEquals(1, BaristaPref.baristaUser!!.member_id)
        val refreshed = BaristaPref.baristaToken!!
        // A refresh replaces both parts of the token, so the old refresh token is no longer the
        // stored one.
        assertNotEquals("expired", refreshed.access_token)
        assertNotEquals(token.refresh_token, refreshed.refresh_token)

        // a refresh token that is no longer valid: the 401 stands, and the stored token is kept
        BaristaPref.baristaUser = null
        // This is the current pair, except that its refresh token is the one already spent in the
        // refresh above.
        val stale = refreshed.copy(access_token = "expired", refresh_token = token.refresh_token)
        BaristaPref.baristaToken = stale
        assertFalse(await<Boolean> { BaristaUseCase.getUser(it) })
        assertNull(BaristaPref.baristaUser)
        // A failed refresh leaves the stored token exactly as it was.
        assertEquals(stale, BaristaPref.baristaToken)
    }

    @Test
    fun serialRegistrationAndLicenceInquiryReportTheRefusal() {
        // Any bearer token will do for these two calls, so no login is needed.
        BaristaPref.baristaToken = BaristaTokenResponse(access_token = "any", token_type = "bearer", expires_in = 3600)

        val (response, message, error) = await<Triple<RegisterSerialResponse?, String?, Throwable?>> { done ->
            BaristaUseCase.registerSerial("QB12345") { r, m, e -> done(Triple(r, m, e)) }
        }
        assertNull(error)
        assertNotNull(message)
        // The refusal arrives as a normal response. Its error message is also passed as the
        // message, there is no Throwable, and nothing is activated.
        assertEquals(message, response!!.error!!.message)
        assertTrue(response.activated.isNullOrEmpty())

        val (inquiry, inquiryError) = await<Pair<InquirySerialResponse?, Throwable?>> { done ->
            BaristaUseCase.inquirySerial(1, "QB-LICENSE") { r, e -> done(Pair(r, e)) }
        }
        assertNull(inquiryError)
        // The inquiry also succeeds as a call, and it reports the licence as inactive.
        assertFalse(inquiry!!.is_active!!)
    }

    private companion object {
        /**
         * A private object whose identity no callback result can equal.
         */
        val NONE = Any()
    }
}
