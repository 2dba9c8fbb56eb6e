// Stand-in for the Google Mobile Ads SDK's video options type (com.google.android.gms.ads.u_2),
// which no registry serves under this minified name. It carries no options of its own.
package com.google.android.gms.ads;

public final class u_2 {
}
