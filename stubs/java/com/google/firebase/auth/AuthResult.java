/* Stand-in for Firebase Auth (no sign-in service is reached here): only what the app calls. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
