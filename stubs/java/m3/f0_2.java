// Stand-in for ExoPlayer's AnalyticsListener with its EventTime.
package m3;

public interface f0_2 {
    final class a_2 {
    }
}
