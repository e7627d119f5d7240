// Stand-in for the shared helpers' utilities.
package util;

public final class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
