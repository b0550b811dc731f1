// Stand-in for ExoPlayer's DrmSessionManager.
package drm;

public final class ContentProtection {
    public static final ContentProtection NONE = new ContentProtection();
}
