// Stand-ins for the Google Mobile Ads SDK's types around oo0, which no registry serves under these
// minified names: the listener types, the error data and the request configuration.
package com.google.android.gms.internal.ads;

/** The ad events oo0 takes. */
interface y9 {
    void c();

    void f0(cl adErrorData);

    void zza();
}

/** The listener oo0 forwards to. */
interface s90 {
    void d();

    void X0(nk errorInfo, String requestId, String adUnit);

    void h();
}

/** Ad error data: message b, code c. */
final class cl {
    final String b;
    final int c;

    cl(String message, int code) {
        this.b = message;
        this.c = code;
    }
}

/** A request configuration: its configured error l and its values j and k. */
final class im1 {
    cl l;
    String j;
    String k;
}

/** Error info: message a, code b. */
final class nk {
    final String a;
    final int b;

    nk(String message, int code) {
        this.a = message;
        this.b = code;
    }
}
