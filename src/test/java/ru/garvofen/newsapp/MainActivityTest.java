/*
 * Drives MainActivity under Robolectric and checks what the user sees. Each test may seed the
 * category cache and Prefs, then starts the screen while an answer is queued on the server. It
 * then pumps the main looper until Retrofit's callback has run. Finally it reads the tabs, the
 * drawer texts, the snackbar text and any started intents. The helper texts walks the view tree,
 * so drawer entries are found and clicked by their text rather than by their ids.
 */
package ru.garvofen.newsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import io.github.inflationx.viewpump.ViewPump;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.garvofen.newsapp.activities.*;
import ru.garvofen.newsapp.models.CategoryModel;

/** What the main screen does, against MockWebServer on the port of the server_url setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    /**
     * Five categories in the form id,name,slug,show_in_apptab,immunity, all with catsLastUpdate
     * "old". Ids 1, 2, 3 and 5 are tabs; ids 2 (Zulu) and 4 (Alpha) are drawer entries.
     */
    private static final String CACHED = list("old", "1,Top,topstories,1,1", "2,Zulu,zulu,1,0",
            "3,Video,video,1,1", "4,Alpha,alpha,0,0", "5,Popular,popular,1,1");
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The fixed port must match server_url, and start fails if another process holds the port.
        server.start(8088);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each spec is split on commas, so a name cannot contain a comma. Single quotes become double
     * quotes at the end, so a value cannot contain an apostrophe. For example, list("old",
     * "9,Other,other,1,0") gives [{"categoryId":"9",...,"catsLastUpdate":"old"}].
     */
    private static String list(String lastUpdate, String... cats) {
        List<String> items = new ArrayList<>();
        for (String cat : cats) {
            String[] f = cat.split(",");
            items.add(String.format("{'categoryId':'%s','categoryName':'%s','categorySlug':'%s',"
                    + "'categoryShowInApptab':'%s','categoryImmunity':'%s','catsLastUpdate':'%s'}",
                    f[0], f[1], f[2], f[3], f[4], lastUpdate));
        }
        return ("[" + String.join(",", items) + "]").replace('\'', '"');
    }

    /**
     * Writes the rows straight into the table and sets catsLastUpdate to "old", the same Prefs key
     * in which the screen saves the server's value after a fetch.
     */
    private static void cache(String json) {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        for (CategoryModel cat : new Gson().fromJson(json, CategoryModel[].class)) {
            db.addCat(cat);
        }
        Prefs.putString("catsLastUpdate", "old");
    }

    private static MockResponse ok(String body) {
        return new MockResponse().setBody(body);
    }

    /** Starts the screen and lets the server's answer arrive, unless it is null. */
    private void start(MockResponse answer) throws Exception {
        // setup runs the screen up to resumed, so the request is already sent. MockWebServer holds
        // it until an answer is enqueued just below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (answer != null) {
            server.enqueue(answer);
            // The answer is handed to the main thread once it has arrived.
            for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, MyUtils.isNetworkAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private List<String> tabs() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Pairs each tab title with the class of the fragment the adapter gives at that
            // position, for example "Top TopStoriesFragment".
            titles.add(tabs.getTabAt(i).getText() + " " + pager.getAdapter().instantiateItem(pager, i).getClass().getSimpleName());
        }
        return titles;
    }

    private List<String> drawer(String click) {
        List<String> texts = new ArrayList<>();
        texts(activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout), texts, click);
        return texts;
    }

    /** Collects the texts under view, and clicks the entry with the text click. */
    static void texts(View view, List<String> texts, String click) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
            // When the text just added equals click, this walks up from the view until some
            // ancestor handles performClick; a null click never matches, so nothing is clicked.
            for (View entry = view; texts.get(texts.size() - 1).equals(click) && !entry.performClick(); ) {
                entry = (View) entry.getParent();
            }
        }
        // Children are visited in order, so texts come out depth-first in screen order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts, click);
        }
    }

    /** Clicks the drawer entry with that text and returns the screen it started, if any. */
    private Intent click(String text) {
        drawer(text);
        // Runs the work that the click posted before the next started activity is read; the result
        // is null when nothing was started.
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Gives the short class name plus the fragment extra, for example "FragmentsActivity
        // bookmarks", or "null" when the extra is absent.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("fragment");
    }

    private String snackbar() {
        // Uses the Material snackbar's text view, so it needs a snackbar to be on screen.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void startShowsTitleDrawerAndSignsOutOnce() throws Exception {
        start(ok(CACHED));
        assertEquals("News App", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(List.of("Categories", "Bookmarks", "Rate us", "Share app", "Sign in"), drawer(null));
        // On the first start the user is expected to be signed out and signedOut to be set; after
        // the restart, isLogin set by hand must survive, so the sign-out happens only once.
        assertFalse(Prefs.getBoolean("isLogin", true));
        assertTrue(Prefs.getBoolean("signedOut", false));
        Prefs.putBoolean("isLogin", true);
        start(null);
        assertTrue(Prefs.getBoolean("isLogin", false));
    }

    @Test
    public void cachedCategoriesShowAtOnceAndAnEqualAnswerChangesNothing() throws Exception {
        cache(CACHED);
        // The answer's catsLastUpdate equals the cached "old", so its single category must not
        // replace the five cached ones.
        start(ok(list("old", "9,Other,other,1,0")));
        // Tabs follow the cached order 1, 2, 3, 5. Top, Video and Popular get their own fragment
        // classes, and Zulu gets a plain NewsFragment.
        assertEquals(List.of("Top TopStoriesFragment", "Zulu NewsFragment", "Video VideoNewsFragment",
                "Popular PopularFragment"), tabs());
        click("Categories");
        // The drawer lists Alpha before Zulu, although Zulu was cached first, so drawer entries
        // are sorted by name.
        assertEquals(List.of("Categories", "Alpha", "Zulu", "Bookmarks"), drawer(null).subList(0, 4));
        Intent category = click("Zulu");
        // A category entry starts CategoryActivity with catId and catName, but without the
        // fragment extra.
        assertEquals("CategoryActivity null", screen(category));
        assertEquals("2", category.getStringExtra("catId"));
        assertEquals("Zulu", Robolectric.buildActivity(CategoryActivity.class, category).setup().get().getTitle());
    }

    @Test
    public void aChangedAnswerReplacesCacheTabsAndDrawer() throws Exception {
        cache(CACHED);
        // "new" differs from the cached "old", so this answer replaces everything. Video (1,1) and
        // Beta (1,0) become tabs in the server's order, while Beta and Gamma (0,0) become drawer
        // entries.
        start(ok(list("new", "7,Video,video,1,1", "8,Beta,beta,1,0", "6,Gamma,gamma,0,0")));
        assertEquals(List.of("Video VideoNewsFragment", "Beta NewsFragment"), tabs());
        assertEquals("new", Prefs.getString("catsLastUpdate", ""));
        // Only the two tab categories of the new answer remain, so the old rows were removed.
        assertEquals(2, new DBHandler(activity).getAllCats(true).size());
        click("Categories");
        assertEquals(List.of("Categories", "Beta", "Gamma", "Bookmarks"), drawer(null).subList(0, 4));
    }

    @Test
    public void offlineShowsNetworkErrorAndStillAsksWhenTheCacheIsEmpty() throws Exception {
        offline();
        // Even offline, an empty cache still sends exactly one request, and the snackbar reports
        // the network error.
        start(ok(CACHED));
        assertEquals(1, server.getRequestCount());
        assertEquals("No internet connection", snackbar());
    }

    @Test
    public void errorAnswersShowServerError() throws Exception {
        start(new MockResponse().setResponseCode(500));
        assertEquals("Server is not responding, try again later", snackbar());
        // "{}" is an object, not the expected array, so parsing fails and the same server error is
        // shown.
        start(ok("{}"));
        assertEquals("Server is not responding, try again later", snackbar());
    }

    @Test
    public void pauseCancelsThePendingRequest() throws Exception {
        // The headers arrive only after 500 ms, so the pause comes first. The 1 s wait that
        // follows would let a non-cancelled answer land and save catsLastUpdate.
        server.enqueue(ok(CACHED).setHeadersDelay(500, TimeUnit.MILLISECONDS));
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        assertEquals("", Prefs.getString("catsLastUpdate", ""));
    }

    @Test
    public void drawerAndMenuEntriesStartTheirScreens() throws Exception {
        start(ok(CACHED));
        assertEquals("FragmentsActivity bookmarks", screen(click("Bookmarks")));
        assertEquals("https://play.google.com/store/apps/details?id=app.lnv.news", click("Rate us").getDataString());
        Intent share = click("Share app");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=app.lnv.news"));
        // The two arrays are parallel: each menu item id is checked against the screen at the same
        // index.
        String[] screens = {"SettingsActivity null", "SearchActivity null", "FragmentsActivity about"};
        int[] items = {R.id.action_settings, R.id.action_search, R.id.action_about};
        for (int i = 0; i < items.length; i++) {
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], screen(shadowOf(activity).getNextStartedActivity()));
        }
    }

    @Test
    public void backReturnsToTheFirstTabThenClosesTheDrawerThenLeaves() throws Exception {
        start(ok(CACHED));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        activity.onBackPressed();
        // Back from a later tab first returns to tab 0 without closing the screen.
        assertEquals(0, pager.getCurrentItem());
        DrawerLayout layout = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        layout.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        // The drawer settles as it is drawn, which Robolectric does not do by itself.
        for (int i = 0; i < 50; i++) {
            layout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInThenTheProfile() throws Exception {
        start(ok(CACHED));
        assertEquals("Sign_in null", screen(click("Sign in")));
        activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_current).performClick();
        assertEquals("Sign_in null", screen(shadowOf(activity).getNextStartedActivity()));
        offline();
        assertNull(click("Sign in"));
        assertEquals("No internet connection", snackbar());

        Sign_in signIn = Robolectric.buildActivity(Sign_in.class).setup().get();
        ((TextView) signIn.findViewById(R.id.edtEmail)).setText("reader@example.org");
        // The password is still empty, so the screen must stay open.
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertFalse(signIn.isFinishing());
        ((TextView) signIn.findViewById(R.id.edtPassword)).setText("secret");
        // With both fields filled, the sign-in succeeds at once and the screen finishes.
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertTrue(signIn.isFinishing());

        // A fresh screen reads the saved email into the drawer header and offers Profile instead
        // of Sign in.
        start(null);
        assertTrue(drawer(null).contains("reader@example.org"));
        assertEquals("FragmentsActivity profile", screen(click("Profile")));
    }

    @Test
    public void viewsAreInflatedThroughViewPump() throws Exception {
        List<String> inflated = new ArrayList<>();
        // The interceptor records the name of every view inflated after ViewPump is set up, so the
        // screen's layout must be inflated through ViewPump.
        ViewPump.init(ViewPump.builder().addInterceptor(chain -> {
            inflated.add(chain.request().name());
            return chain.proceed(chain.request());
        }).build());
        start(ok(CACHED));
        assertTrue(inflated.contains("androidx.viewpager.widget.ViewPager"));
    }
}
