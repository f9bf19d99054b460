/*
 * Sets up two process-wide services before any screen runs: the Prefs store, and a Retrofit client
 * for the category server at the server_url string. The client is kept in a static field and
 * reached through API(), which returns null until onCreate has run.
 */
package ru.garvofen.newsapp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import ru.garvofen.newsapp.models.CategoryModel;

public class App extends Application {

    private static Api api;

    public interface Api {
        @GET("cats")
        Call<List<CategoryModel>> getCats();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Prefs and SharedPreferencesHelper share this one store.
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Answers are handed to the main thread, as the screens that ask for them expect.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Gson parses the answer to GET cats into CategoryModel objects, matching JSON keys to
        // field names.
        api = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(Api.class);
    }

    public static Api API() {
        return api;
    }
}
