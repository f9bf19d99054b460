/* Stand-in for Firebase Auth: the members the app calls; no sign-in service is reached. */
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
