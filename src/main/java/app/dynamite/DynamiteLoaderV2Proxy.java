/*
 * Client proxy for the second loader interface. Both methods write context, module name, version
 * and a fallback object into a Parcel in that order, and they differ only in the integer passed
 * with it, 3 or 2.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c4.o_2;

public final class DynamiteLoaderV2Proxy extends s6.a_2 {
  public n6.a_2 loadModuleWithFallback(n6.b_2 context, String module, int version,
      n6.b_2 fallback) throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    data.writeString(module);
    data.writeInt(version);
    s6.c_2.c(data, fallback);
    Parcel result = i0(data, 3);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  public n6.a_2 createModuleContext(n6.b_2 context, String module, int version,
      n6.b_2 fallback) throws RemoteException {
    Parcel data = j0();
    s6.c_2.c(data, context);
    data.writeString(module);
    data.writeInt(version);
    s6.c_2.c(data, fallback);
    Parcel result = i0(data, 2);
    n6.a_2 r = o_2.e(result);
    return r;
  }

  /**
   * The descriptor string names the interface the remote binder is expected to implement.
   */
  public DynamiteLoaderV2Proxy(IBinder remote) {
    super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }
}
