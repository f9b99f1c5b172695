/*
 * Part of the Firebase Auth stand-in (firebase-auth, not served here): the user FirebaseAuth signs in.
 * Its provider data always holds a "firebase" entry, plus the sign-in provider's ("password",
 * "apple.com") when there is one.
 */
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

final class SignedInUser extends FirebaseUser {
    private final String uid;
    private final boolean anonymous;
    private final List<UserInfo> providerData = new ArrayList<>();

    SignedInUser(String uid, boolean anonymous, String providerId) {
        this.uid = uid;
        this.anonymous = anonymous;
        providerData.add(() -> "firebase");
        if (!"firebase".equals(providerId)) {
            providerData.add(() -> providerId);
        }
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }
}
