// Stand-in for the push service client (com.onesignal): the served 3.x client needs the old
// Android support library, Firebase Cloud Messaging and the push server. No push service is
// reached; notificationOpened is the service's part, delivering an opened notification to the
// registered handler.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Delivers an opened notification's additional data to the registered handler. */
    public static void notificationOpened(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult(additionalData));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Ignored in this stub. The real client uses it to decide how notifications arriving while
         * the app is open are shown.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /** Unsubscribe while notifications are turned off; there is no subscription here. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            return this;
        }

        /** Ends the set-up: registers the handler. */
        public void init() {
            openedHandler = handler;
        }
    }
}
