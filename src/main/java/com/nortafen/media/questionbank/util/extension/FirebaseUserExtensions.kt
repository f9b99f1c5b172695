/*
 * Checks whether a Firebase user is anonymous with no provider other than firebase.
 */
package com.nortafen.media.questionbank.util.extension

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.isRealAnonymous()=
    providerData.let {
        for(data in it){
            if(data.providerId != "firebase"){
                return@let false
            }
        }
        isAnonymous
    }
