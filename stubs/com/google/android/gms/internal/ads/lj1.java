// Stand-ins for the Google Mobile Ads SDK's listener types around ll1, which no registry serves
// under these minified names: the event interfaces ll1 implements, the listeners it holds, and
// the consumers that hand an event's values to a listener.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** An ad listener. */
abstract class qu1 {
    public abstract void j();
}

interface z90 {
    void E(qk appEvent, String name, String data);
}

interface o80 {
    void X(f53 error);
}

interface l80 {
    void b();

    void c();

    void e();

    void g();

    void h();
}

interface a90 {
    void o(s53 metadata);

    void p();
}

interface wa0 {
    void t0(f53 error);
}

/** A listener that can hand its events to a delegate. */
interface tj1 {
    void d(tj1 delegate);
}

/** The click listener. */
interface pl {
    void a(f53 error);

    void b();

    void c(int errorCode);
}

/** The video listener. */
interface wk {
    void a(qk appEvent);

    void b();

    void c(int errorCode);

    void d();

    void e();

    void f();

    void g();

    void k();
}

/** The ad-type listener. */
interface ql {
    void a(qk appEvent, String name, String data);
}

/** The load listener. */
interface rk {
    void a(qk appEvent, String name, String data);
}

/** The paid-event listener. */
interface f1_2 {
    void a(s53 metadata);
}

/** The reporter. */
interface io1 {
    void b();
}

/** An app event; a reward item too. */
interface qk extends hl {
}

final class s53 {
}

/** Takes a listener. */
interface kj1<T> {
    void a(T listener);
}

final class lj1 {
    /** Passes the reference's current listener, when there is one, to the consumer. */
    static <T> void a(AtomicReference<T> reference, kj1<T> consumer) {
        T listener = reference.get();
        if (listener != null) {
            consumer.a(listener);
        }
    }
}

final class sk1 implements kj1<ml> {
    private final qk a;

    sk1(qk appEvent) {
        this.a = appEvent;
    }

    @Override
    public void a(ml listener) {
        listener.l4(a);
    }
}

final class tk1 implements kj1<ql> {
    private final qk a;
    private final String b;
    private final String c;

    tk1(qk appEvent, String name, String data) {
        this.a = appEvent;
        this.b = name;
        this.c = data;
    }

    @Override
    public void a(ql listener) {
        listener.a(a, b, c);
    }
}

final class uk1 implements kj1<wk> {
    private final qk a;

    uk1(qk appEvent) {
        this.a = appEvent;
    }

    @Override
    public void a(wk listener) {
        listener.a(a);
    }
}

final class vk1 implements kj1<rk> {
    private final qk a;
    private final String b;
    private final String c;

    vk1(qk appEvent, String name, String data) {
        this.a = appEvent;
        this.b = name;
        this.c = data;
    }

    @Override
    public void a(rk listener) {
        listener.a(a, b, c);
    }
}

final class cl1 implements kj1<pl> {
    private final f53 a;

    cl1(f53 error) {
        this.a = error;
    }

    @Override
    public void a(pl listener) {
        listener.a(a);
    }
}

final class dl1 implements kj1<pl> {
    private final int a;

    dl1(int errorCode) {
        this.a = errorCode;
    }

    @Override
    public void a(pl listener) {
        listener.c(a);
    }
}

final class fl1 implements kj1<wk> {
    private final int a;

    fl1(int errorCode) {
        this.a = errorCode;
    }

    @Override
    public void a(wk listener) {
        listener.c(a);
    }
}

final class xk1 implements kj1<ml> {
    private final f53 a;

    xk1(f53 error) {
        this.a = error;
    }

    @Override
    public void a(ml listener) {
        listener.t0(a);
    }
}

final class yk1 implements kj1<ml> {
    private final f53 a;

    yk1(f53 error) {
        this.a = error;
    }

    @Override
    public void a(ml listener) {
        listener.J0(a.b);
    }
}

final class bl1 implements kj1<f1_2> {
    private final s53 a;

    bl1(s53 metadata) {
        this.a = metadata;
    }

    @Override
    public void a(f1_2 listener) {
        listener.a(a);
    }
}
