/*
 * Forwards three callbacks to an s90 listener. At construction it takes an error override and two
 * strings from the request config.
 */
package com.google.android.gms.internal.ads;

import javax.annotation.ParametersAreNonnullByDefault;

public final class oo0 implements y9 {
    private final s90 b;
    private final cl c;
    private final String d;
    private final String e;

    public oo0(s90 listener, im1 requestConfig) {
        this.b = listener;
        this.c = requestConfig.l;
        this.d = requestConfig.j;
        this.e = requestConfig.k;
    }

    @Override
    public final void c() {
        this.b.d();
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void f0(cl adErrorData) {
        cl error = adErrorData;
        // a configured value takes precedence over the one passed in
        if (this.c != null) {
            error = this.c;
        }
        // With no error from either source, the listener gets an empty reason and code 1.
        String reason = "";
        int code = 1;
        if (error != null) {
            reason = error.b;
            code = error.c;
        }
        // d and e are the config's j and k fields, passed unchanged alongside the error.
        this.b.X0(new nk(reason, code), this.d, this.e);
    }

    @Override
    public final void zza() {
        this.b.h();
    }
}
