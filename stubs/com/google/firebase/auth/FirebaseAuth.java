/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth, not served here), a plain sign-in service in
 * the process. E-mail accounts come from the properties file (e-mail=password per line) that the system
 * property firebase.auth.accounts names; an account's uid is derived from its e-mail. Errors carry the
 * codes Firebase uses: ERROR_INVALID_EMAIL, ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD,
 * ERROR_INVALID_CUSTOM_TOKEN. Anonymous users get a random uid; a custom token signs in the uid derived
 * from it; a provider sign-in (e.g. Apple) completes at once as that provider's user.
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseAuth {
    static final String ACCOUNTS_PROPERTY = "firebase.auth.accounts";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private static FirebaseAuth instance;

    private final Properties accounts = new Properties();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
            instance.loadAccounts(System.getProperty(ACCOUNTS_PROPERTY));
        }
        return instance;
    }

    private void loadAccounts(String file) {
        if (file == null || file.isEmpty()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            accounts.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Firebase Auth accounts file " + file + " can't be read", e);
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new SignedInUser(UUID.randomUUID().toString().replace("-", ""), true, "firebase"));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseAuthException error = checkAccount(email);
        if (error == null && !accounts.getProperty(email).equals(password)) {
            error = new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "Wrong password for " + email);
        }
        if (error != null) {
            return Tasks.forException(error);
        }
        return signIn(new SignedInUser(uidOf(email), false, "password"));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN",
                    "Empty custom token"));
        }
        return signIn(new SignedInUser(uidOf(token), false, "firebase"));
    }

    /**
     * No mail is sent; this only checks the address format and that the account exists.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        FirebaseAuthException error = checkAccount(email);
        return error != null ? Tasks.forException(error) : Tasks.forResult(null);
    }

    /** No provider sign-in is ever left pending by this stand-in. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /**
     * The activity is ignored; no browser or sign-in screen opens, unlike Firebase Auth.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return signIn(new SignedInUser(uidOf(provider.providerId), false, provider.providerId));
    }

    private FirebaseAuthException checkAccount(String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return new FirebaseAuthException("ERROR_INVALID_EMAIL", "Not an e-mail address: " + email);
        }
        if (!accounts.containsKey(email)) {
            return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "No account for " + email);
        }
        return null;
    }

    /**
     * Every sign-in completes synchronously and replaces the current user, and signOut only clears
     * it. The class keeps no AuthStateListener or IdTokenListener, so nothing is notified, unlike
     * Firebase Auth.
     */
    private synchronized Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }

    private static String uidOf(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
