/*
 * Checks that the email and password are not empty, then asks FirebaseAuth to sign in. On success
 * it saves the login flag, the email and a user name to Prefs, where FragmentsActivity's profile
 * page reads them, and then closes. On failure it shows a snackbar and stays open.
 */
package ru.garvofen.newsapp.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.pixplicity.easyprefs.library.Prefs;

import ru.garvofen.newsapp.R;
import ru.garvofen.newsapp.utils.MyUtils;
import ru.garvofen.newsapp.utils.SharedPreferencesHelper;

/**
 * Signs in with email and password through Firebase Auth and stores what MainActivity reads.
 */
public class Sign_in extends AppCompatActivity {

    private EditText edtEmail;
    private EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        edtEmail = findViewById(R.id.edtEmail);
        edtPassword = findViewById(R.id.edtPassword);
        findViewById(R.id.btnSignIn).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // Only the email is trimmed, so spaces in the password count.
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Only one field error is shown at a time: an empty email is reported before the password
        // is checked.
        if (email.isEmpty()) {
            edtEmail.setError(getString(R.string.str_err_empty_field));
            return;
        }
        if (password.isEmpty()) {
            edtPassword.setError(getString(R.string.str_err_empty_field));
            return;
        }
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        String userEmail = task.getResult().getUser().getEmail();
                        Prefs.putBoolean("isLogin", true);
                        Prefs.putString("email", userEmail);
                        Prefs.putString("user_name", userEmail.split("@")[0]);
                        SharedPreferencesHelper.setString("provider", "password");
                        finish();
                    } else {
                        // Every failure reports a server connection error, whatever its cause.
                        MyUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.str_err_server_connection));
                    }
                });
    }
}
