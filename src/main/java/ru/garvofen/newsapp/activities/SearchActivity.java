package ru.garvofen.newsapp.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The search screen; its title comes from the manifest.
 */
public class SearchActivity extends AppCompatActivity {
}
