/*
 * Runnable that calls b() on the object reached through b.a.d when it runs.
 */
package com.google.android.gms.internal.ads;

final class o00 implements Runnable {
    private final p00 b;

    o00(p00 innerAdUnsafeCallable) {
        this.b = innerAdUnsafeCallable;
    }

    @Override
    public final void run() {
        this.b.a.d.b();
    }
}
