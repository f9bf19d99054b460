/* Stand-in for Firebase Auth (no sign-in service is reached here): only what the app calls. */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
