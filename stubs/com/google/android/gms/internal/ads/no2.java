// Stand-ins for the Google Mobile Ads SDK's Binder types around ll, which no registry serves under
// these minified names: the Binder base, the rewarded-ad callback, the reward item and the error
// parcel.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** A Binder made with an interface descriptor; its incoming transactions reach N5. */
public abstract class no2 extends Binder implements IInterface {
    protected no2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected abstract boolean N5(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return N5(code, data, reply, flags);
    }
}

/** The rewarded-ad callback. */
interface ml {
    void b();

    void d();

    void l4(hl rewardItem);

    void J0(int errorCode);

    void t0(f53 error);

    void f();
}

/** A reward item. */
interface hl {
}

/** A reward item in another process, reached through its binder. */
final class fl implements hl {
    final IBinder a;

    fl(IBinder remote) {
        this.a = remote;
    }
}

final class oo2 {
    /** Reads a Parcelable written after a presence flag; null when the flag says absent. */
    static <T extends Parcelable> T c(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

/** An ad error: its code in b, its message in c. */
final class f53 implements Parcelable {
    public static final Creator<f53> CREATOR = new Creator<f53>() {
        @Override
        public f53 createFromParcel(Parcel in) {
            return new f53(in.readInt(), in.readString());
        }

        @Override
        public f53[] newArray(int size) {
            return new f53[size];
        }
    };
    final int b;
    final String c;

    f53(int code, String message) {
        this.b = code;
        this.c = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(b);
        out.writeString(c);
    }
}
