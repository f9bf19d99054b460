/* Stand-in for Firebase Auth: the members the app calls; no sign-in service is reached. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
