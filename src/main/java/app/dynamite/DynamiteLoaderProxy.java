/*
 * Client proxy for the remote loader interface named in the constructor. Each method builds a
 * Parcel with j0, writes its arguments in a fixed order, passes the Parcel with a per-method
 * integer (4, 7, 8 or 2) to i0, and converts the result with o_2.e.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c4.o_2;

public final class DynamiteLoaderProxy extends s6.a_2 {
  public n6.a_2 loadModule(n6.b_2 context, String module, int version)
      throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    // The remote side reads the Parcel in write order, so context, then name, then version must
    // keep this order.
    data.writeString(module);
    data.writeInt(version);
    Parcel result = i0(data, 4);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  public n6.a_2 loadModuleWithFlag(n6.b_2 context, String module,
      boolean useLegacy, long minVersion) throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    data.writeString(module);
    // The boolean is sent as an int, 1 for true and 0 for false.
    data.writeInt(useLegacy ? 1 : 0);
    data.writeLong(minVersion);
    Parcel result = i0(data, 7);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  public n6.a_2 loadModuleWithFallback(n6.b_2 context, String module, int version,
      n6.b_2 fallback) throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    data.writeString(module);
    data.writeInt(version);
    s6.c_2.c(data, fallback);
    Parcel result = i0(data, 8);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  public n6.a_2 createModuleContext(n6.b_2 context, String module, int version)
      throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    data.writeString(module);
    data.writeInt(version);
    Parcel result = i0(data, 2);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  public DynamiteLoaderProxy(IBinder remote) {
    super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
  }
}
