/*
 * Exposes one shared instance of this otherwise empty subclass.
 */
package dispatch;

public final class ByteBufferContract extends androidx.activity.result.c_2 {
    public static final ByteBufferContract INSTANCE = new ByteBufferContract();
}
