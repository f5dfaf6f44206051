/*
 * Binder proxy for the second loader interface. Its two calls share one request layout: provider
 * binder, module name, version int, then fallback binder. They differ only in transaction code, 3
 * for createContextV2 and 2 for createContextV2Fallback, and each passes the reply to
 * RemoteObjectReader.read.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelWriter;
import reader.RemoteObjectReader;
import wrapper.RemoteObject;
import wrapper.WrappedObject;

public final class DynamiteLoaderV2 extends BaseProxy {
   DynamiteLoaderV2(IBinder remote) {
      super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
   }

   public final RemoteObject createContextV2(WrappedObject provider, String name, int version, WrappedObject fallBackModule) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(version);
      ParcelWriter.writeStrongInterface(continuationParcel, fallBackModule);
      // Swapping the codes of these two methods would call the other remote operation with the
      // same arguments.
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 3));
   }

   public final RemoteObject createContextV2Fallback(WrappedObject provider, String name, int version, WrappedObject fallBackModule) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(version);
      ParcelWriter.writeStrongInterface(continuationParcel, fallBackModule);
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 2));
   }
}
