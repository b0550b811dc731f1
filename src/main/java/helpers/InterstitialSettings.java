/*
 * A mutable static flag, true until code sets it false.
 */
package helpers;

/** Whether the first back press on a screen that preloads an interstitial still waits to show it. */
public final class InterstitialSettings {
    public static boolean showOnBack = true;
}
