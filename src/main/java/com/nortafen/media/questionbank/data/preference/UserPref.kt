/*
 * Stores per-user settings as Kotpref preferences and lazily resolves a persistent authentication
 * key. Reading authKey fills the private authKeyEntity from the first non-empty source and records
 * that source in authType. Later reads return the stored value until clearAuth resets both.
 */
package com.nortafen.media.questionbank.data.preference

import com.chibatching.kotpref.KotprefModel
import com.google.firebase.auth.FirebaseAuth
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.util.extension.isRealAnonymous

object UserPref : KotprefModel() {

    var serialAvailableLimitDate by stringPref()

    var mountedObbPath by stringPref()

    var questionsDbVersion by longPref()

    var questionsImageVersion by longPref()

    var questionsAllImageVersion by stringPref("")

    var lastStartDate by stringPref()

    var fromDynamicLinkSimilarSelect by booleanPref()

    var fromDynamicLinkSimilarQb by booleanPref()

    private var authKeyEntity: String? by nullableStringPref()
    var authType: String by stringPref(AuthType.NONE.toString())

    // Resolved in order: Barista user, Firebase user, then a newly generated Firestore document id.
    val authKey: String
        get() {
            // A stored key skips every stage. The Barista path also sets isBaristaUsed, which
            // clearAuth leaves untouched.
            if (authKeyEntity.isNullOrEmpty()) {
                authKeyEntity = BaristaPref.baristaUser?.sub
                if (!authKeyEntity.isNullOrEmpty()) {
                    authType = AuthType.BARISTA.toString()
                    isBaristaUsed = true
                }
            }

            if (authKeyEntity.isNullOrEmpty()) {
                FirebaseAuth.getInstance().currentUser?.run {
                    authKeyEntity = uid
                    // An anonymous Firebase user maps to FIRE_AUTH_ANONYMOUS and any other user
                    // maps to FIRE_AUTH_NAMED, as decided by isRealAnonymous.
                    authType = if (isRealAnonymous()) AuthType.FIRE_AUTH_ANONYMOUS.toString()
                    else AuthType.FIRE_AUTH_NAMED.toString()
                }
            }

            if (authKeyEntity.isNullOrEmpty()) {
                // Calling document() with no path makes a random id locally and writes nothing.
                // That id is then stored as the key with type NONE.
                authKeyEntity = AppController.getInstance().firebaseFirestore.collection("users").document().id
                authType = AuthType.NONE.toString()
            }

            // This cannot be null here, because the last stage always assigns a generated id.
            return authKeyEntity!!
        }

    fun clearAuth() {
        authKeyEntity = null
        authType = AuthType.NONE.toString()
    }

    var restoreSerialExecutedDate: String by stringPref()

    var isTermsOfServiceRead by booleanPref()

    var isBaristaUsed by booleanPref()

    var baristaGuidDialogDisplayedTime by longPref()

    enum class AuthType {
        NONE, FIRE_AUTH_ANONYMOUS, FIRE_AUTH_NAMED, BARISTA
    }
}
