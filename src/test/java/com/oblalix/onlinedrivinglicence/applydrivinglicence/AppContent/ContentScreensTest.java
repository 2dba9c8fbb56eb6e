/*
 * Drives the content screens under Robolectric by clicking real views and checking what they start
 * or change. Navigation is checked through the intent each click queues, which tap takes from the
 * activity's shadow. The menu choice passes through AC_OnlineDrivingActivity's static
 * selectedMenuIndex and selectedMenuTitle, which the link screen reads when it is set up. Copy
 * actions are checked on the system clipboard, and speech on Robolectric's TextToSpeech shadow.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz.AC_RTOExamActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.TrafficSignal.AC_Traffice_lights;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence.AC_DocViewer;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence.AC_OnlineDrivingActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence.AC_Open_Link_Activity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, online driving menu, link screen and document viewer. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive taps each see only
     * their own launch; it returns null when the click started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first item of the primary clip; this fails if nothing has been copied yet.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        AC_StartActivity home = Robolectric.buildActivity(AC_StartActivity.class).setup().get();
        assertEquals(AC_OnlineDrivingActivity.class.getName(), tap(home, R.id.drivinglicence).getComponent().getClassName());
        assertEquals(AC_RTOExamActivity.class.getName(), tap(home, R.id.RTOQuiz).getComponent().getClassName());
        assertEquals(AC_Traffice_lights.class.getName(), tap(home, R.id.trafficsignal).getComponent().getClassName());
        assertEquals(AC_Open_Link_Activity.class.getName(), tap(home, R.id.drivinglicenceinfo).getComponent().getClassName());
        // The two info buttons open the same link screen and differ only in the index they leave
        // behind, 13 or 14.
        assertEquals(13, AC_OnlineDrivingActivity.selectedMenuIndex);
        assertEquals(AC_Open_Link_Activity.class.getName(), tap(home, R.id.vehicleowner).getComponent().getClassName());
        assertEquals(14, AC_OnlineDrivingActivity.selectedMenuIndex);
    }

    @Test
    public void menuOpensLinksAndDocumentsAndGoesBack() {
        AC_OnlineDrivingActivity menu = Robolectric.buildActivity(AC_OnlineDrivingActivity.class).setup().get();
        Intent link = tap(menu, R.id.img3);
        assertEquals(AC_Open_Link_Activity.class.getName(), link.getComponent().getClassName());
        // The default here is true, so the assertion proves the extra was set to false rather than
        // just left out.
        assertFalse(link.getBooleanExtra("showFb", true));
        assertEquals(3, AC_OnlineDrivingActivity.selectedMenuIndex);
        // The tapped button's own label becomes the title that the link screen shows.
        assertEquals("New LL Licence Apply", AC_OnlineDrivingActivity.selectedMenuTitle);
        assertEquals("New LL Licence Apply", text(menu, R.id.img3));
        Intent document = tap(menu, R.id.btnNoObj);
        assertEquals(AC_DocViewer.class.getName(), document.getComponent().getClassName());
        // Document buttons pass their document key in the "KEY" extra.
        assertEquals("RCNOOBJ", document.getStringExtra("KEY"));
        menu.findViewById(R.id.ic_back).performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * Both static fields must be set before building, because the link screen reads them during
     * setup.
     */
    private AC_Open_Link_Activity openLink(int index, String title) {
        AC_OnlineDrivingActivity.selectedMenuIndex = index;
        AC_OnlineDrivingActivity.selectedMenuTitle = title;
        return Robolectric.buildActivity(AC_Open_Link_Activity.class).setup().get();
    }

    @Test
    public void linkScreenShowsAndCopiesTheChosenLink() {
        // Index 2 shows the RC status string resource as the link, and copying puts the same text
        // on the clipboard.
        AC_Open_Link_Activity screen = openLink(2, "Check RC Status");
        assertEquals("Check RC Status", text(screen, R.id.btn_header));
        String rcStatus = screen.getString(R.string.check_rc_status);
        assertTrue(rcStatus.startsWith("https://"));
        assertEquals(rcStatus, text(screen, R.id.textlink));
        screen.findViewById(R.id.copy_link).performClick();
        assertEquals(rcStatus, clipboard());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());

        // Index 14 shows a fixed address rather than one from a string resource.
        AC_Open_Link_Activity owner = openLink(14, "Online Vehicle Owner");
        String ownerLink = "https://vahan.nic.in/nrservices/faces/user/citizen/citizenlogin.xhtml";
        assertEquals(ownerLink, text(owner, R.id.textlink));
        owner.findViewById(R.id.copy_link).performClick();
        assertEquals(ownerLink, clipboard());
    }

    private AC_DocViewer openDocument(String key) {
        return Robolectric.buildActivity(AC_DocViewer.class, new Intent().putExtra("KEY", key)).setup().get();
    }

    @Test
    public void documentViewerShowsTheDocumentAndCopiesAFormLink() {
        AC_DocViewer viewer = openDocument("RCVEHREASS");
        assertEquals(viewer.getString(R.string.resassign_text), text(viewer, R.id.tv_title));
        assertTrue(text(viewer, R.id.tv_details).contains("Form 27"));
        // For "RCVEHREASS", all four link views are shown, each with a form PDF under the same
        // base path, in the order form27, form28, form20, form60.
        int[] links = {R.id.tv_link1, R.id.tv_link2, R.id.tv_link3, R.id.tv_link4};
        String[] forms = {"form27", "form28", "form20", "form60"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(View.VISIBLE, viewer.findViewById(links[i]).getVisibility());
            assertEquals("https://vahan.nic.in/nrservices/forms/" + forms[i] + ".pdf", text(viewer, links[i]));
        }
        // Tapping a link copies that link's own address, here the second one.
        viewer.findViewById(R.id.tv_link2).performClick();
        assertEquals("https://vahan.nic.in/nrservices/forms/form28.pdf", clipboard());

        // "RCRENEW" has a single form, so only the first link view is shown.
        AC_DocViewer renew = openDocument("RCRENEW");
        assertEquals(View.VISIBLE, renew.findViewById(R.id.tv_link1).getVisibility());
        assertEquals(View.GONE, renew.findViewById(R.id.tv_link2).getVisibility());
        assertEquals(View.GONE, renew.findViewById(R.id.tv_link4).getVisibility());
    }

    @Test
    public void documentViewerReadsTheDetailsAloudUntilStopped() {
        AC_DocViewer viewer = openDocument("RCRENEW");
        View speak = viewer.findViewById(R.id.textToSpeech);
        View stop = viewer.findViewById(R.id.button);
        // Speaking flushes any queued speech and swaps the speak button for the stop button.
        speak.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(text(viewer, R.id.tv_details), tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.GONE, speak.getVisibility());
        stop.performClick();
        assertTrue(tts.isStopped());
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.VISIBLE, speak.getVisibility());
        // Under the shadow nothing keeps speaking, so after 100 ms on the main looper the test
        // expects the buttons to swap back by themselves.
        speak.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, speak.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void documentViewerReleasesItsPollAndSpeechWhenDestroyed() {
        ActivityController<AC_DocViewer> controller = Robolectric.buildActivity(AC_DocViewer.class, new Intent().putExtra("KEY", "RCNOOBJ")).setup();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
        // After destroy and another 200 ms, a next task time of 0 means nothing is left scheduled
        // on the main looper, so no repeating poll outlives the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }
}
