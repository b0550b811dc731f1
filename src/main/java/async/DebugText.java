/*
 * Gives hex tags for debug text; two distinct objects can share one, since identity hashes may
 * collide.
 */
package async;

public final class DebugText {
    /**
     * The identity hash code in hex, as Object.toString prints it.
     */
    public static String addressOf(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
