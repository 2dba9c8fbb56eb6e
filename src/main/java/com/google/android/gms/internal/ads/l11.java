/*
 * Factory that builds a new k11 on each a() call, pulling the current value from each injected
 * provider at that moment.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class l11 implements al2 {
    private final ll2<b20> a;
    private final ll2<Context> b;
    private final ll2<Executor> c;
    private final ll2<pp0> d;
    private final ll2<an1> e;
    private final ll2<kp> f;
    private final ll2<m9> g;

    public l11(ll2<b20> adConfigProvider, ll2<Context> contextProvider, ll2<Executor> executorProvider, ll2<pp0> adPolicyProvider, ll2<an1> adSettingsProvider, ll2<kp> adStorageProvider, ll2<m9> adRecorderProvider) {
        this.a = adConfigProvider;
        this.b = contextProvider;
        this.c = executorProvider;
        this.d = adPolicyProvider;
        this.e = adSettingsProvider;
        this.f = adStorageProvider;
        this.g = adRecorderProvider;
    }

    @Override
    public final Object a() {
        // The e and f providers are cast to c80 and qw and read through b(). Any other provider
        // type throws ClassCastException here.
        return new k11(this.a.a(), this.b.a(), this.c.a(), this.d.a(), ((c80) this.e).b(), ((qw) this.f).b(), new m9());
    }
}
