/*
 * Checks small classes in this package only by the behaviour each test expects. The executor from
 * ll1's d() must run tasks one at a time, l11 must build a new k11 from its providers on each d()
 * call, o00's u must send transaction 4, and oo0 must call every listener in its set. All tests
 * log what ran or arrived into the shared got list.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsPartsTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void ll1ExecutorRunsTasksOneAtATimeInSubmitOrder() throws Exception {
        var executor = (oz1) new ll1().d();
        var threads = new LinkedHashSet<Thread>();
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.execute(() -> {
                got.add(n);
                // A LinkedHashSet of threads, so a size of 1 proves every task ran on the same
                // thread.
                threads.add(Thread.currentThread());
            });
        }
        // shutdown followed by awaitTermination waits for all five queued tasks before got is
        // read.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4), got);
        assertEquals(1, threads.size());
    }

    @Test
    public void l11BuildsANewK11FromItsProvidersOnEachCall() {
        var context = RuntimeEnvironment.getApplication();
        var scheduled = Executors.newSingleThreadScheduledExecutor();
        // The second argument is a provider that logs each yl1 it makes, so got holds one entry
        // per built k11.
        l11 factory = new l11(new i11(new s11((ad0) () -> context, () -> scheduled)), () -> {
            yl1 r = new yl1();
            got.add(r);
            return r;
        });
        k11 first = (k11) factory.d();
        k11 second = (k11) factory.d();
        // Two d() calls must each take a new yl1 from the provider, in call order.
        assertEquals(got, List.of(first.c, second.c));
        // The expected values trace the providers down the nesting: first.a, first.b.a and
        // first.b.b match e80 constants, and first.b.c holds the context and scheduler that were
        // given to s11.
        assertEquals(List.of(e80.a, e80.b, e80.a, context, scheduled),
                List.of(first.a, first.b.a, first.b.b, first.b.c.a, first.b.c.b));
        // Shut down so the scheduler thread does not outlive the test.
        scheduled.shutdown();
    }

    @Test
    public void o00SendsItsDataAsTransaction4() {
        new o00(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
                // Logs the code, then the 1 written before the parcelable, then the long the
                // parcelable wrote; the test expects 4, 1 and 42.
                got.addAll(List.of(code, data.readInt(), data.readLong()));
                // Returns true without writing a reply, because the test needs only the request.
                return true;
            }
        }).u(new l5.q2_2() {
            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeLong(42L);
            }
        });
        assertEquals(List.of(4, 1, 42L), got);
    }

    @Test
    public void oo0TellsEachListenerInItsSet() {
        // A LinkedHashSet keeps insertion order, so a then b is a fixed expectation.
        new oo0(new LinkedHashSet<po0>(List.of(() -> got.add("a"), () -> got.add("b")))).a();
        assertEquals(List.of("a", "b"), got);
    }
}
