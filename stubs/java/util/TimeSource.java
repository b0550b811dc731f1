// Stand-in for ExoPlayer's Clock.
package util;

public final class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource();
}
