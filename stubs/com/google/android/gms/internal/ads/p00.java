// Stand-ins for the Google Mobile Ads SDK's types around o00, which no registry serves under these
// minified names: p00 reaches, through its a, the d whose b() o00 runs.
package com.google.android.gms.internal.ads;

final class p00 {
    final q00 a;

    p00(q00 inner) {
        this.a = inner;
    }
}

final class q00 {
    final io1 d;

    q00(io1 callable) {
        this.d = callable;
    }
}
