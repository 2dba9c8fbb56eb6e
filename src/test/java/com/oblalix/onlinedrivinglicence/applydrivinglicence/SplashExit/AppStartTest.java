/*
 * Robolectric tests that drive the app's start and its splash screen. Push openings go through
 * OneSignal.notificationOpened to whatever handler the application registered. The splash is
 * built, the main looper is advanced past its wait, and the activity it starts next is checked.
 * Values written beforehand into the package-named shared preferences pick the splash's route:
 * wait and open the first screen, stay offline, show the update or install dialog, or relaunch.
 * Each getNextStartedActivity call takes one recorded intent, so each check reads the next start
 * in order.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities.S_FirstSplashActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities.S_SplashScreen;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application's start, the push open handler and the splash's routes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Under the Robolectric runner this is the application class declared in the manifest; the
     * first test checks that it is MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The private preferences file named after the package. Tests write with commit so the values
     * are stored before the splash is built and reads them.
     */
    private SharedPreferences answer() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Idles four seconds, because the wait test shows nothing starts at three seconds and the
     * first screen has started by four.
     */
    private S_SplashScreen runSplash() {
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    /**
     * The data reaches the app only through the handler registered at start-up. The result is null
     * when the handler started no activity.
     */
    private Intent openPush(String additionalData) throws Exception {
        OneSignal.notificationOpened(new JSONObject(additionalData));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushOpenRoutesByExternalLink() throws Exception {
        // The openings below can only reach a handler if this application's start registered one
        // with OneSignal.
        assertTrue(app instanceof MyApplication);
        Intent link = openPush("{\"external_link\":\"https://example.org/x\"}");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/x"), link.getData());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An empty external_link and a missing one both end in a fresh splash rather than a view
        // intent.
        Intent relaunch = openPush("{\"external_link\":\"\"}");
        assertEquals(S_SplashScreen.class.getName(), relaunch.getComponent().getClassName());
        Intent noLink = openPush("{\"title\":\"x\"}");
        assertEquals(S_SplashScreen.class.getName(), noLink.getComponent().getClassName());
    }

    @Test
    public void pushOpenWithNoAppForTheLinkShowsTheToast() throws Exception {
        // With activity checks on, starting an intent that no activity resolves throws instead of
        // being recorded, so the handler's failure path and its toast are exercised.
        shadowOf(app).checkActivities(true);
        assertNull(openPush("{\"external_link\":\"nothing-handles://x\"}"));
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashOpensTheFirstScreenAfterItsWait() {
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).setup().get();
        // Three seconds then one more pins the splash's delay between three and four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(S_FirstSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOfflineWithNeedInternetStays() {
        // Needing internet with no active network must stop the splash: it shows a toast, starts
        // nothing and does not finish.
        answer().edit().putBoolean("app_needInternet", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        S_SplashScreen splash = runSplash();
        assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /**
     * Finds the latest dialog's R.id.update button, checks its label to tell which dialog is
     * shown, clicks it and returns what the splash started.
     */
    private Intent tapDialogButton(S_SplashScreen splash, String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.update);
        assertEquals(word, button.getText().toString());
        button.performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashUpdateDialogOpensTheUpdateLink() {
        // With app_versionCode stored as 2 and an update link, the splash shows the dialog
        // labelled Update Now.
        answer().edit().putInt("app_versionCode", 2).putString("app_updateLink", "https://example.org/update").commit();
        Intent update = tapDialogButton(runSplash(), "Update Now");
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(Uri.parse("https://example.org/update"), update.getData());
    }

    @Test
    public void splashInstallDialogOpensTheNewApp() {
        // A stored redirect link on its own brings up the dialog labelled Install Now.
        answer().edit().putString("app_redirectLink", "https://example.org/newapp").commit();
        Intent install = tapDialogButton(runSplash(), "Install Now");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.parse("https://example.org/newapp"), install.getData());
    }

    @Test
    public void splashReloadStartsAFreshSplashThatGoesOn() {
        // app_reload makes the splash start a new splash and finish itself. The new one, built
        // from that intent while app_reload is still stored, must go on to the first screen rather
        // than reload again.
        answer().edit().putBoolean("app_reload", true).commit();
        S_SplashScreen splash = runSplash();
        Intent fresh = shadowOf(splash).getNextStartedActivity();
        assertEquals(S_SplashScreen.class.getName(), fresh.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        S_SplashScreen second = Robolectric.buildActivity(S_SplashScreen.class, fresh).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(S_FirstSplashActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
