/*
 * Sets up the app process: after the ad SDK's base setup, it configures OneSignal push so that
 * tapping a notification opens the payload's "external_link" in a viewer, or relaunches the app's
 * own launcher activity when no link is given. Notifications that arrive while the app is in front
 * are still shown as system notifications. The device is unsubscribed when the user turns
 * notifications off.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.AdsApplication;

import org.json.JSONObject;

public class MyApplication extends AdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult result) {

                try {
                    Intent intent;
                    // The notification payload is read as JSON; a parse failure is swallowed by the
                    // outer catch, so the tap then does nothing. A missing key reads as empty.
                    JSONObject jsonObject = new JSONObject(String.valueOf(result.notification.payload.additionalData));
                    String link = jsonObject.optString("external_link");

                    if (link != null && !link.equals("")) {
                        Uri uri = Uri.parse(link);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The Application context has no task of its own, so NEW_TASK is required;
                        // starting an activity from it without this flag throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // An empty or absent link takes this branch; for example, a payload of
                        // {"external_link":""} reopens the app instead of a viewer.
                        intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Only a missing handler for the intent shows this toast; any other
                        // failure falls to the outer catch and the tap does nothing.
                        Toast.makeText(MyApplication.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init() is called only after the open handler and both options are set on the builder.
        builder.init();
    }
}
