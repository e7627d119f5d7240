// Stand-in for the shared helpers' logger.
package util;

public final class Logger {
    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
