// Stand-ins for the Google Mobile Ads SDK's types around l11, which no registry serves under these
// minified names: the provider types, the values they give and the k11 that l11 builds from them.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/** Something that gives an object. */
interface al2 {
    Object a();
}

/** A provider of one value. */
interface ll2<T> {
    T a();
}

final class b20 {
}

final class pp0 {
}

final class an1 {
}

final class kp {
}

final class m9 {
}

/** The object l11 builds: it holds the seven values it was made from. */
final class k11 {
    final b20 a;
    final Context b;
    final Executor c;
    final pp0 d;
    final an1 e;
    final kp f;
    final m9 g;

    k11(b20 adConfig, Context context, Executor executor, pp0 adPolicy, an1 adSettings, kp adStorage, m9 adRecorder) {
        this.a = adConfig;
        this.b = context;
        this.c = executor;
        this.d = adPolicy;
        this.e = adSettings;
        this.f = adStorage;
        this.g = adRecorder;
    }
}

/** Provides the ad settings it was made with. */
final class c80 implements ll2<an1> {
    private final an1 a;

    c80(an1 adSettings) {
        this.a = adSettings;
    }

    @Override
    public an1 a() {
        return b();
    }

    an1 b() {
        return a;
    }
}

/** Provides the ad storage it was made with. */
final class qw implements ll2<kp> {
    private final kp a;

    qw(kp adStorage) {
        this.a = adStorage;
    }

    @Override
    public kp a() {
        return b();
    }

    kp b() {
        return a;
    }
}
