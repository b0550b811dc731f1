// Stand-in for ExoPlayer's AudioListener.
package n3;

public interface f {
    default void w(float volume) {
    }
}
