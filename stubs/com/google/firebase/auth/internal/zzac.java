/*
 * Stand-in for Firebase Auth's internal FirebaseUser implementation (firebase-auth, not served here; the
 * library ships it under this name and the sign-in screen casts the current user to it). Field b is the
 * user's own provider entry; its c (provider id) and e (e-mail) are what the screen reads.
 */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class zzac extends FirebaseUser {
    public final Entry b;
    private final String uid;
    private final boolean anonymous;
    private final List<Entry> providerData = new ArrayList<>();

    /** providerId "firebase" for anonymous and custom-token users, else e.g. "password" or "apple.com". */
    public zzac(String uid, boolean anonymous, String providerId, String email) {
        this.uid = uid;
        this.anonymous = anonymous;
        b = new Entry(providerId, email);
        providerData.add(new Entry("firebase", email));
        if (!"firebase".equals(providerId)) {
            providerData.add(b);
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

    public static final class Entry implements UserInfo {
        public final String c;
        public final String e;

        Entry(String providerId, String email) {
            c = providerId;
            e = email;
        }

        @Override
        public String getProviderId() {
            return c;
        }
    }
}
