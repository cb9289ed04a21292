package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, under the names the app calls. No push service is reached:
 * it keeps the app id and the handler of opened notifications, which a tap (a test's own call)
 * reaches.
 */
public class OneSignal {
    public static String appId;
    public static OSNotificationOpenedHandler notificationOpenedHandler;

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    /**
     * Ignores both levels; OneSignal's own setLogLevel sets its logcat and on-screen alert levels.
     */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    /**
     * Does nothing here; OneSignal's own initWithContext starts its SDK with this context.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /**
     * An opened notification.
     */
    public static class OSNotificationOpenedResult {
        public final OSNotification notification;

        public OSNotificationOpenedResult(OSNotification notification) {
            this.notification = notification;
        }

        public OSNotification getNotification() {
            return notification;
        }
    }

    /**
     * A notification and its body.
     */
    public static class OSNotification {
        public final String body;

        public OSNotification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
