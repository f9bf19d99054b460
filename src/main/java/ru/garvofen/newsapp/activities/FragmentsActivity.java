/*
 * Shows one plain text view whose title and text depend on the fragment extra; the profile page
 * shows the user name and email that Sign_in saved in Prefs.
 */
package ru.garvofen.newsapp.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

import ru.garvofen.newsapp.R;

/**
 * The page named by the extra "fragment": "bookmarks", "about" or "profile".
 */
public class FragmentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // String.valueOf turns a missing extra into the text "null", so the switch does not throw;
        // an unknown value keeps the default title and an empty text.
        switch (String.valueOf(getIntent().getStringExtra("fragment"))) {
            case "bookmarks":
                setTitle(R.string.str_menu_bookmarks);
                break;
            case "about":
                setTitle(R.string.action_about);
                text.setText(R.string.app_name);
                break;
            case "profile":
                setTitle(R.string.str_profile_title);
                text.setText(Prefs.getString("user_name", "") + "\n" + Prefs.getString("email", ""));
                break;
        }
        setContentView(text);
    }
}
