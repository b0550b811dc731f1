// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package upstream;

public final class RetryPolicy {
}
