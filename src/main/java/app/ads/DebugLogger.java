/*
 * Offers a static logging hook whose method ignores both arguments.
 */
package app.ads;

public class DebugLogger {

    // No-op.
    public static void log(String tag, Object obj) {
    }
}
