/*
 * Calls bundled ad classes directly under Robolectric, as the rest of the SDK would, and checks
 * the effect. Most tests plug in recorder proxies that append "tag.method(args)" to the shared
 * log, then compare that log with an exact sequence, so both the listener reached and the order
 * matter. The rewarded-callback tests instead build Parcels by hand and feed them to transact, the
 * way a binder call arrives. JUnit makes a new instance per test, so log starts empty in each
 * test.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.nativead.c_2;
import com.google.android.gms.ads.u_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The bundled Google Mobile Ads classes, called as the rest of the SDK would. */
@RunWith(RobolectricTestRunner.class)
public class BundledAdsClassesTest {
    /**
     * Shared by recorder and rewardedCallback; tests clear it between steps so each assertion sees
     * only that step's calls.
     */
    private final List<String> log = new ArrayList<>();

    /** A listener of the given type that logs each call as "tag.method(args)". */
    private <T> T recorder(Class<T> type, String tag) {
        // Every proxied method returns null, so a recorder suits only methods returning void or a
        // reference type; a primitive return would fail when unboxing null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Arrays.toString prints the arguments as "[a, b]", so a call with the single argument
            // 3 logs as "click.c[3]", and a call with none as "tag.b()".
            log.add(tag + "." + method.getName() + (args == null ? "()" : Arrays.toString(args)));
            return null;
        }));
    }

    @Test
    public void nativeAdOptionsKeepEachValueWithTheCrossedPairing() {
        u_2 video = new u_2();
        // Setters and getters pair crosswise: b(3) comes back from a(), c(2) from b(), g(video)
        // from c(), while d, e and f keep their own letters.
        c_2 options = new c_2.a_2().b(3).c(2).g(video).d(true).e(true).f(true).a();
        assertEquals(3, options.a());
        assertEquals(2, options.b());
        assertSame(video, options.c());
        assertTrue(options.d() && options.e() && options.f());
        c_2 defaults = new c_2.a_2().a();
        assertEquals(1, defaults.a());
        assertEquals(0, defaults.b());
        assertNull(defaults.c());
        assertFalse(defaults.d() || defaults.e() || defaults.f());
    }

    /**
     * One recorder per listener slot, each under its own tag, so the log shows which slot each
     * call reached.
     */
    private ll1 listenerWithOneOfEach(ll1 events) {
        events.u(recorder(ml.class, "rewarded"));
        events.q(recorder(pl.class, "click"));
        events.D(recorder(wk.class, "video"));
        events.K(recorder(ql.class, "adType"));
        events.M(recorder(rk.class, "load"));
        events.y(recorder(f1_2.class, "paid"));
        return events;
    }

    @Test
    public void eventsReachTheListenersInOrder() {
        ll1 events = listenerWithOneOfEach(new ll1(recorder(io1.class, "reporter")));
        // The test expects c() to reach the rewarded slot twice, with video in between.
        events.c();
        assertEquals(Arrays.asList("rewarded.b()", "video.d()", "rewarded.f()"), log);
        log.clear();
        f53 error = new f53(3, "no fill");
        // X passes the whole error object to click.a, then only its number 3 to click.c and
        // video.c.
        events.X(error);
        assertEquals(Arrays.asList("click.a[" + error + "]", "click.c[3]", "video.c[3]"), log);
        log.clear();
        qk event = new qk() {
        };
        events.E(event, "name", "data");
        assertEquals(Arrays.asList("rewarded.l4[" + event + "]", "adType.a[" + event + ", name, data]",
                "video.a[" + event + "]", "load.a[" + event + ", name, data]"), log);
        log.clear();
        // Of these calls, only h reaches the reporter given to the constructor, and it reaches it
        // first.
        events.h();
        assertEquals(Arrays.asList("reporter.b()", "rewarded.d()", "video.e()"), log);
    }

    @Test
    public void eventsGoOnlyToTheDelegateOnceOneIsSet() {
        ll1 events = listenerWithOneOfEach(new ll1(recorder(io1.class, "reporter")));
        ll1 delegate = new ll1(recorder(io1.class, "delegateReporter"));
        delegate.D(recorder(wk.class, "delegateVideo"));
        // Once d sets a delegate, b and h reach only the delegate's video slot and reporter; none
        // of the recorders on events logs anything.
        events.d(delegate);
        events.b();
        events.h();
        assertEquals(Arrays.asList("delegateVideo.f()", "delegateReporter.b()", "delegateVideo.e()"), log);
    }

    private final ll rewardedCallback = new ll() {
        @Override
        public void b() {
            log.add("b");
        }

        @Override
        public void d() {
            log.add("d");
        }

        @Override
        public void l4(hl rewardItem) {
            log.add("l4 " + rewardItem);
        }

        @Override
        public void J0(int errorCode) {
            log.add("J0 " + errorCode);
        }

        @Override
        public void t0(f53 error) {
            log.add("t0 " + error.b + " " + error.c);
        }

        @Override
        public void f() {
            log.add("f");
        }
    };

    /** Sends one transaction to the callback; returns whether it was handled. */
    private boolean transact(int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        boolean handled = rewardedCallback.transact(code, data, reply, 0);
        if (handled) {
            // Only a handled call writes a reply; readException reads its header and rethrows any
            // exception raised inside the callback, which fails the test.
            reply.readException();
        }
        return handled;
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
        return data;
    }

    @Test
    public void rewardedCallbackDispatchesEachTransaction() throws Exception {
        // The expected log maps code 1 to b, 2 to d, 4 to J0 with 7, 6 to f, 3 to l4 and 5 to t0.
        assertTrue(transact(1, request()));
        assertTrue(transact(2, request()));
        Parcel code = request();
        code.writeInt(7);
        assertTrue(transact(4, code));
        assertTrue(transact(6, request()));
        Parcel noBinder = request();
        noBinder.writeStrongBinder(null);
        assertTrue(transact(3, noBinder));
        Parcel error = request();
        // As AIDL does for a non-null Parcelable, a 1 precedes the parceled error; the callback
        // rebuilds one whose b and c read 2 and "expired".
        error.writeInt(1);
        new f53(2, "expired").writeToParcel(error, 0);
        assertTrue(transact(5, error));
        assertEquals(Arrays.asList("b", "d", "J0 7", "f", "l4 null", "t0 2 expired"), log);
        // Code 7 is not handled, so transact returns false and no reply is read.
        assertFalse(transact(7, request()));
    }

    @Test
    public void rewardedCallbackWrapsARemoteRewardItem() throws Exception {
        IBinder remote = new Binder();
        Parcel item = request();
        item.writeStrongBinder(remote);
        // A real binder for code 3 reaches l4 wrapped in an fl, as the class name at the start of
        // the log shows.
        assertTrue(transact(3, item));
        assertTrue(log.get(0).startsWith("l4 " + fl.class.getName()));
    }

    @Test
    public void adLoaderFactoryBuildsANewObjectFromItsProvidersOnEachCall() {
        b20 config = new b20();
        Context context = RuntimeEnvironment.getApplication();
        Executor executor = Runnable::run;
        pp0 policy = new pp0();
        an1 settings = new an1();
        kp storage = new kp();
        l11 factory = new l11(() -> config, () -> context, () -> executor, () -> policy, new c80(settings), new qw(storage), m9::new);
        k11 first = (k11) factory.a();
        k11 second = (k11) factory.a();
        // Each a() builds a new k11 whose fields a to f hold the supplied objects; g comes from
        // m9::new, so it differs between the two.
        assertNotSame(first, second);
        assertSame(config, first.a);
        assertSame(context, first.b);
        assertSame(executor, first.c);
        assertSame(policy, first.d);
        assertSame(settings, first.e);
        assertSame(storage, second.f);
        assertNotSame(first.g, second.g);
    }

    @Test
    public void errorForwarderPrefersTheConfiguredError() {
        final List<String> errors = new ArrayList<>();
        s90 listener = new s90() {
            @Override
            public void d() {
                errors.add("d");
            }

            @Override
            public void X0(nk errorInfo, String requestId, String adUnit) {
                errors.add(errorInfo.a + "/" + errorInfo.b + "/" + requestId + "/" + adUnit);
            }

            @Override
            public void h() {
                errors.add("h");
            }
        };
        im1 request = new im1();
        request.j = "req";
        request.k = "unit";
        // With null, the listener still gets an error, numbered 1, with the request's id and unit
        // attached.
        new oo0(listener, request).f0(null);
        new oo0(listener, request).f0(new cl("passed", 2));
        // Once the request carries its own error, f0 reports that one, code 5, instead of the
        // error passed in.
        request.l = new cl("configured", 5);
        oo0 configured = new oo0(listener, request);
        configured.f0(new cl("passed", 2));
        configured.c();
        configured.zza();
        assertEquals(Arrays.asList("/1/req/unit", "passed/2/req/unit", "configured/5/req/unit", "d", "h"), errors);
    }

    @Test
    public void runnableCallsWhatItsCallableReaches() {
        // Running the outer wrapper ends in a single b call on the innermost recorder.
        new o00(new p00(new q00(recorder(io1.class, "inner")))).run();
        assertEquals(Arrays.asList("inner.b()"), log);
    }
}
