package ru.garvofen.newsapp.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen; its title comes from the manifest.
 */
public class SettingsActivity extends AppCompatActivity {
}
