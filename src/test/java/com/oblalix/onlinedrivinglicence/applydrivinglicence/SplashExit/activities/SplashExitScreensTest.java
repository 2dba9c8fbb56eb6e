/*
 * Robolectric tests of the screens after the splash: first screen, hub, privacy web page, exit
 * screen and thank-you. Promoted app lists are JSON arrays stored in the package-named preferences
 * under app_splashApps or app_exitApps. A connectivity broadcast makes a screen fill its list, and
 * the rows are then read back through their view holders. Clicks are simulated with performClick,
 * and their effects are read from the shadow activity's recorded starts. AdManager's static
 * privacyPolicyUrl and moreAppsUrl are assigned before the taps or screen that read them.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.AC_StartActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.pesonal.adsdk.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First screen, hub, promoted apps, privacy page, exit and thank-you. */
@RunWith(RobolectricTestRunner.class)
public class SplashExitScreensTest {
    /**
     * Three apps in a known order, so a test can check that the grid keeps stored order and that
     * position 1 is com.example.beta.
     */
    private static final String APPS = "[{\"name\":\"Alpha\",\"package\":\"com.example.alpha\"},"
            + "{\"name\":\"Beta\",\"package\":\"com.example.beta\"},{\"name\":\"Gamma\",\"package\":\"com.example.gamma\"}]";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Commits the shared APPS list under the given key before a screen is built.
     */
    private void storeApps(String key) {
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, APPS).commit();
    }

    /**
     * Sends the connectivity broadcast and runs the main looper, so registered receivers load
     * their lists before the test inspects them.
     */
    private void connectivityChanges() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network info, the screens see the device as offline.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Reads each row's name from its bound view holder. A row without a holder gives null and
     * fails, so this relies on all three rows being laid out.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    /**
     * Throws when nothing was started, which fails the calling test.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the view and returns the activity it started, or null when the click started none.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstScreenFillsTheGridAndOpensTheStorePage() {
        storeApps("app_splashApps");
        S_FirstSplashActivity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // The first screen asks for permissions on creation with request code 1111, and the
        // request includes READ_EXTERNAL_STORAGE.
        assertEquals(1111, shadowOf(first).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(first).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        connectivityChanges();
        RecyclerView grid = first.findViewById(R.id.rvApplist);
        // Three columns; with the three stored apps this gives one full row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), shownNames(grid));
        // Tapping the second cell opens the store page of the second stored package.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.beta"), store.getData());
    }

    @Test
    public void firstScreenGetStartedOpensTheHubAndBackDoesNothing() {
        S_FirstSplashActivity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // Back on the first screen is ignored, so the screen stays open.
        first.onBackPressed();
        assertFalse(first.isFinishing());
        // A denied result and an empty one are both delivered; the test passes only if neither
        // throws.
        first.onRequestPermissionsResult(1111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        first.onRequestPermissionsResult(1111, new String[0], new int[0]);
        first.findViewById(R.id.ll_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), startedClass(first));
        assertTrue(first.isFinishing());
    }

    @Test
    public void hubShowsTheAppsAndItsButtonsOpenTheirScreens() {
        storeApps("app_splashApps");
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        connectivityChanges();
        List<String> names = shownNames((RecyclerView) hub.findViewById(R.id.rv_splash_apps));
        // The hub's order is not pinned, so the names are sorted before comparing.
        names.sort(null);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names);
        assertEquals(AC_StartActivity.class.getName(), tap(hub, R.id.iv_start).getComponent().getClassName());
        // The rate button opens the store page of this app's own package.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), tap(hub, R.id.iv_rate2).getData());
        // The URL is read when the button is clicked, so it is set just before the tap.
        AdManager.privacyPolicyUrl = "https://example.org/privacy";
        assertEquals(S_WebActivity.class.getName(), tap(hub, R.id.iv_privacy).getComponent().getClassName());
        AdManager.moreAppsUrl = "https://example.org/more";
        Intent more = tap(hub, R.id.iv_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://example.org/more"), more.getData());
    }

    @Test
    public void hubShowsTheToastWithoutAMoreAppsUrlOrWhenOffline() {
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        // An empty more-apps URL starts nothing and shows the internet toast instead.
        AdManager.moreAppsUrl = "";
        assertNull(tap(hub, R.id.iv_more));
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        AdManager.privacyPolicyUrl = "https://example.org/privacy";
        // Offline, the privacy tap starts nothing and shows a toast whose text differs from the
        // one above, so the two paths can be told apart.
        goOffline();
        assertNull(tap(hub, R.id.iv_privacy));
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hubBackOpensTheExitScreenWhoseOkClosesTheHub() {
        S_SecondSplashActivity hub = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        // Back opens the exit screen for a result with request code 3. The hub stays open until
        // RESULT_OK comes back.
        hub.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(S_ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(3, exit.requestCode);
        assertFalse(hub.isFinishing());
        // Returning RESULT_OK for that request makes the hub finish.
        shadowOf(hub).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void webScreenLoadsThePrivacyPolicy() {
        AdManager.privacyPolicyUrl = "https://example.org/privacy";
        S_WebActivity web = Robolectric.buildActivity(S_WebActivity.class).setup().get();
        // The web screen loads AdManager.privacyPolicyUrl into its WebView when it is created.
        assertEquals("https://example.org/privacy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void exitPanelStaysHiddenWithAppsUntilBack() {
        storeApps("app_exitApps");
        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        connectivityChanges();
        assertEquals(3, ((RecyclerView) exit.findViewById(R.id.rvApplist)).getAdapter().getItemCount());
        View panel = exit.findViewById(R.id.exit_dialog);
        // With stored apps the confirm panel starts hidden, and back shows it instead of leaving.
        assertEquals(View.GONE, panel.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(exit.isFinishing());
    }

    @Test
    public void exitPanelShowsWithoutAppsAndItsAnswersClose() {
        S_ExitActivity exit = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        connectivityChanges();
        // With no stored apps the panel shows at once. Yes opens the thank-you screen and
        // finishes; no finishes without starting anything.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_dialog).getVisibility());
        assertEquals(S_ThankyouActivity.class.getName(), tap(exit, R.id.txtYes).getComponent().getClassName());
        assertTrue(exit.isFinishing());
        // A fresh exit screen is needed because the first one is already finishing.
        S_ExitActivity stay = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        assertNull(tap(stay, R.id.txtNo));
        assertTrue(stay.isFinishing());
    }

    @Test
    public void thankYouEndsTheAppAfterItsPause() {
        S_ThankyouActivity thanks = Robolectric.buildActivity(S_ThankyouActivity.class).setup().get();
        assertFalse(thanks.isFinishing());
        // The thank-you screen finishes on its own once two seconds pass on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }
}
