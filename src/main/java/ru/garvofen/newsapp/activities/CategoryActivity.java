package ru.garvofen.newsapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.garvofen.newsapp.fragments.NewsFragment;

/**
 * The news of one category, started from the drawer with its id and name.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("catName"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewsFragment.newInstance(getIntent().getStringExtra("catId")))
                    .commit();
        }
    }
}
