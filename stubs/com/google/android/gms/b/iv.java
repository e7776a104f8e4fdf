// Stand-in for the ads SDK (an ad service, not rebuilt): only what the app calls.
package com.google.android.gms.b;

import android.os.RemoteException;

/** The video controller that receives the lifecycle callbacks. */
public interface iv {
    void a(jk callbacks) throws RemoteException;
}
