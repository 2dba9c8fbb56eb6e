/*
 * Binder stub for the rewarded ad callback interface. N5 decodes an incoming transaction code and
 * calls the matching abstract callback, which subclasses implement.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ll extends no2 implements ml {
    public ll() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    protected final boolean N5(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 6 each map to one callback. Any other code returns false and writes no reply.
        switch (code) {
            case 1:
                b();
                break;
            case 2:
                d();
                break;
            case 3:
                IBinder readStrongBinder = data.readStrongBinder();
                hl rewardItemProxy = null;
                // A null binder passes null to l4. A binder living in this process yields its
                // local hl object directly; otherwise it is wrapped in an fl proxy.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (queryLocalInterface instanceof hl) {
                        rewardItemProxy = (hl) queryLocalInterface;
                    } else {
                        rewardItemProxy = new fl(readStrongBinder);
                    }
                }
                l4(rewardItemProxy);
                break;
            case 4:
                J0(data.readInt());
                break;
            case 5:
                t0(oo2.c(data, f53.CREATOR));
                break;
            case 6:
                f();
                break;
            default:
                return false;
        }
        // This is written only for handled codes, after the callback returns. An exception thrown
        // by the callback skips it.
        reply.writeNoException();
        return true;
    }
}
