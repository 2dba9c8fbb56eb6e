/*
 * Fans ad lifecycle events out to listeners held in atomic references, each replaceable at any
 * time through its own setter. Every event method first reads j. When d() has installed another
 * ll1, the event is forwarded there unchanged and nothing local runs. Otherwise lj1.a is handed a
 * reference and an action for each interested listener, and some events reach several listeners in
 * a fixed order.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Passes each event to the registered listeners, or to the delegate when one is set. */
public final class ll1 extends qu1 implements z90, o80, l80, a90, wa0, tj1 {
    private final AtomicReference<qu1> c = new AtomicReference<>();
    private final AtomicReference<pl> d = new AtomicReference<>();
    private final AtomicReference<ml> e = new AtomicReference<>();
    private final AtomicReference<wk> f = new AtomicReference<>();
    private final AtomicReference<ql> g = new AtomicReference<>();
    private final AtomicReference<rk> h = new AtomicReference<>();
    private final AtomicReference<f1_2> i = new AtomicReference<>();
    /**
     * This is a plain field, not atomic. d() overwrites it, and once it is non-null it takes over
     * every event.
     */
    private ll1 j = null;
    private final io1 b;

    public ll1(io1 adReporter) {
        this.b = adReporter;
    }

    public final void w(qu1 adListener) {
        this.c.set(adListener);
    }

    public final void u(ml rewardedAdCallback) {
        this.e.set(rewardedAdCallback);
    }

    public final void K(ql adTypeListener) {
        this.g.set(adTypeListener);
    }

    public final void q(pl clickListener) {
        this.d.set(clickListener);
    }

    @Deprecated
    public final void D(wk videoListener) {
        this.f.set(videoListener);
    }

    @Deprecated
    public final void M(rk adLoadListener) {
        this.h.set(adLoadListener);
    }

    public final void y(f1_2 paidEventListener) {
        this.i.set(paidEventListener);
    }

    @Override
    public final void E(qk appEvent, String name, String data) {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.E(appEvent, name, data);
            return;
        }
        // One app event reaches four listeners. Only the ad type and ad load listeners also
        // receive the name and data strings.
        lj1.a(this.e, new sk1(appEvent));
        lj1.a(this.g, new tk1(appEvent, name, data));
        lj1.a(this.f, new uk1(appEvent));
        lj1.a(this.h, new vk1(appEvent, name, data));
    }

    @Override
    public final void X(f53 errorParcel) {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.X(errorParcel);
            return;
        }
        int code = errorParcel.b;
        // The click listener is called twice, first with the full error parcel and then with the
        // bare code.
        lj1.a(this.d, new cl1(errorParcel));
        lj1.a(this.d, new dl1(code));
        lj1.a(this.f, new fl1(code));
    }

    @Override
    public final void d(tj1 delegatableListener) {
        // The cast requires the delegate to be an ll1, so any other tj1 throws ClassCastException.
        // Passing null turns delegation off again.
        this.j = (ll1) delegatableListener;
    }

    @Override
    public final void b() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.b();
        } else {
            lj1.a(this.f, wk::f);
        }
    }

    @Override
    public final void t0(f53 errorParcel) {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.t0(errorParcel);
            return;
        }
        // Both actions go to the same rewarded callback, xk1 before yk1.
        lj1.a(this.e, new xk1(errorParcel));
        lj1.a(this.e, new yk1(errorParcel));
    }

    @Override
    public final void e() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.e();
        } else {
            lj1.a(this.f, wk::k);
        }
    }

    @Override
    public final void c() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.c();
            return;
        }
        // The rewarded callback is notified on both sides of the video listener: b before it and f
        // after it.
        lj1.a(this.e, ml::b);
        lj1.a(this.f, wk::d);
        lj1.a(this.e, ml::f);
    }

    @Override
    public final void j() {
        // The variable is typed as qu1 because j() comes from that superclass.
        qu1 delegate = this.j;
        if (delegate != null) {
            delegate.j();
        } else {
            lj1.a(this.c, qu1::j);
        }
    }

    @Override
    public final void o(s53 metadataParcel) {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.o(metadataParcel);
        } else {
            lj1.a(this.i, new bl1(metadataParcel));
        }
    }

    @Override
    public final void p() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.p();
            return;
        }
        lj1.a(this.d, pl::b);
        lj1.a(this.f, wk::b);
    }

    @Override
    public final void h() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.h();
            return;
        }
        // The reporter runs before any listener, and it runs even when no listener is registered.
        this.b.b();
        lj1.a(this.e, ml::d);
        lj1.a(this.f, wk::e);
    }

    @Override
    public final void g() {
        ll1 delegate = this.j;
        if (delegate != null) {
            delegate.g();
        } else {
            lj1.a(this.f, wk::g);
        }
    }
}
