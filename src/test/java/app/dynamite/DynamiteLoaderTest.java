/*
 * Checks the binder proxies DynamiteLoaderProxy and DynamiteLoaderV2Proxy against a fake remote
 * Binder that records each transaction. The fake enforces the expected interface descriptor and
 * logs the transaction code and then each argument it reads. It replies with a fixed binder. check
 * compares that log with the expected code and arguments, and confirms that the returned wrapper
 * holds the replied binder.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    private static final String V1 = "com.google.android.gms.dynamite.IDynamiteLoader";
    private static final String V2 = V1 + "V2";
    /**
     * c and f are the binders inside the ctx and fb wrappers, so they appear in the log where the
     * proxies write those wrappers; out is the binder every reply returns.
     */
    private final IBinder c = new Binder(), f = new Binder(), out = new Binder();
    private final n6.a_2 ctx = new n6.a_2(c), fb = new n6.a_2(f);
    private final List<Object> got = new ArrayList<>();

    private IBinder remote(String descriptor) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // A mismatched descriptor makes enforceInterface throw SecurityException, which
                // the second test expects to reach the caller.
                data.enforceInterface(descriptor);
                got.add(code);
                String types = descriptor.equals(V2) || code == 8 ? "BSIB" : code == 7 ? "BSIL" : "BSI";
                for (char t : types.toCharArray()) {
                    got.add(t == 'B' ? data.readStrongBinder() : t == 'S' ? data.readString()
                            : t == 'I' ? (Object) data.readInt() : (Object) data.readLong());
                }
                // writeNoException goes first because a proxy reads the exception header before
                // the result binder.
                reply.writeNoException();
                reply.writeStrongBinder(out);
                return true;
            }
        };
    }

    private void check(n6.a_2 result, int code, Object... args) {
        // The first log entry is the code; removing it leaves only the arguments to compare with
        // args.
        assertEquals(code, got.remove(0));
        assertEquals(List.of(args), got);
        assertSame(out, result.asBinder());
        // Cleared so the next call's log starts empty.
        got.clear();
    }

    @Test
    public void eachCallSendsItsCodeDescriptorAndArgumentsAndReturnsTheRemoteWrapper() throws Exception {
        DynamiteLoaderProxy v1 = new DynamiteLoaderProxy(remote(V1));
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(remote(V2));
        check(v1.createModuleContext(ctx, "m", 5), 2, c, "m", 5);
        check(v1.loadModule(ctx, "m", 6), 4, c, "m", 6);
        // The boolean travels as an int, 1 for true and 0 for false, as the next line's expected 0
        // shows.
        check(v1.loadModuleWithFlag(ctx, "m", true, 9L), 7, c, "m", 1, 9L);
        check(v1.loadModuleWithFlag(ctx, "m", false, 3L), 7, c, "m", 0, 3L);
        check(v1.loadModuleWithFallback(ctx, "m", 7, fb), 8, c, "m", 7, f);
        check(v2.loadModuleWithFallback(ctx, "m", 8, fb), 3, c, "m", 8, f);
        check(v2.createModuleContext(ctx, "m", 4, fb), 2, c, "m", 4, f);
    }

    @Test
    public void aRefusalWrittenInTheReplyIsThrownToTheCaller() {
        // A V1 proxy aimed at a remote that expects the V2 descriptor, so enforceInterface refuses
        // the call.
        DynamiteLoaderProxy v1 = new DynamiteLoaderProxy(remote(V2));
        assertThrows(SecurityException.class, () -> v1.loadModule(ctx, "m", 1));
    }
}
