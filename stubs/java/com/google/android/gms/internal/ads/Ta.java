package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener kind 2, a mediation remote listener); nothing calls it.
 */
public interface Ta {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
