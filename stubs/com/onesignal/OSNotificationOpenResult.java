// Stand-in for the push service client's opened-notification result (com.onesignal): the served
// releases lack the fields the app reads (a.a.e, the notification's additional data).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    /** The opened notification. */
    public final Notification a;

    OSNotificationOpenResult(JSONObject additionalData) {
        this.a = new Notification(new Payload(additionalData));
    }

    public static class Notification {
        /** Its payload. */
        public final Payload a;

        Notification(Payload payload) {
            this.a = payload;
        }
    }

    public static class Payload {
        /** Its additional data. */
        public final JSONObject e;

        Payload(JSONObject additionalData) {
            this.e = additionalData;
        }
    }
}
