/*
 * Plain stand-in for JShare (cn.jiguang.share), written for this project: no
 * platform's app is reachable here, so every platform answers that it is not installed and every
 * share ends at once in onError with ERROR_NOT_INSTALLED. Nothing is shared.
 */
package cn.jiguang.share.android.api;

public class JShareInterface {
    /** The error code a share reports: the platform's app is not installed. */
    public static final int ERROR_NOT_INSTALLED = 40009;

    public static boolean isClientValid(String platformName) {
        return false;
    }

    /**
     * params is never read here, unlike JShare, which shares its content.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                new IllegalStateException(platformName + " is not installed"));
    }
}
