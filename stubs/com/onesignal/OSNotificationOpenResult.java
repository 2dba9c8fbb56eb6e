// Stand-in for the push service client's opened-notification result (com.onesignal), made by the
// stand-in OneSignal; it holds the notification's additional data where the client keeps it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    /** The opened notification. */
    public final Notification notification;

    OSNotificationOpenResult(JSONObject additionalData) {
        this.notification = new Notification(new Payload(additionalData));
    }

    public static class Notification {
        public final Payload payload;

        Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
