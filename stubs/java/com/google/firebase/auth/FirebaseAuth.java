/* Stand-in for Firebase Auth: the members the app calls; no sign-in service is reached. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** Signs in the email and password it is given; it keeps no accounts and no session. */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = new FirebaseUser(email);
        return new Task<>(() -> user);
    }

    public void signOut() {
    }
}
