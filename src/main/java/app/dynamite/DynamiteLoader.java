/*
 * Typed binder proxy for a dynamic module loader service. Each method fills the parcel from
 * obtainData in a fixed order: the provider binder, the module name, then an int, a boolean-as-int
 * or a long, and sometimes a fallback binder. It sends the parcel with its own transaction code
 * through transactRemote and decodes the reply either as one int or through RemoteObjectReader.
 * The order of fields and the code for each method must match what the service reads.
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

public final class DynamiteLoader extends BaseProxy {
   DynamiteLoader(IBinder remote) {
      super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
   }

   public final RemoteObject createContext(WrappedObject provider, String name, int version) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      // The provider goes first as a strong binder, then the name and the version. The request
      // goes out under code 2.
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(version);
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 2));
   }

   public final int getRemoteVersion(WrappedObject provider, String name, boolean frameless) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      // Booleans travel as ints, with true as 1 and false as 0.
      continuationParcel.writeInt(frameless ? 1 : 0);
      Parcel resultParcel = this.transactRemote(continuationParcel, 5);
      int result = resultParcel.readInt();
      // Int replies are recycled here once read. RemoteObject replies are passed to
      // RemoteObjectReader.read instead.
      resultParcel.recycle();
      return result;
   }

   public final int getLocalVersion(WrappedObject provider, String name, boolean frameless) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(frameless ? 1 : 0);
      // Same request layout as getRemoteVersion. Only the transaction code differs, 3 here and 5
      // there.
      Parcel resultParcel = this.transactRemote(continuationParcel, 3);
      int result = resultParcel.readInt();
      resultParcel.recycle();
      return result;
   }

   public final int getVersion() throws RemoteException {
      // Sends nothing beyond what obtainData puts in the parcel, under code 6.
      Parcel resultParcel = this.transactRemote(this.obtainData(), 6);
      int result = resultParcel.readInt();
      resultParcel.recycle();
      return result;
   }

   public final RemoteObject createContextWithFallback(WrappedObject provider, String name, int version, WrappedObject fallBackModule) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(version);
      // The fallback module binder is written last, after the version, and the request goes out
      // under code 8.
      ParcelWriter.writeStrongInterface(continuationParcel, fallBackModule);
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 8));
   }

   public final RemoteObject createModuleLocal(WrappedObject provider, String name, int version) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(version);
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 4));
   }

   public final RemoteObject createContextWithCache(WrappedObject provider, String name, boolean forceLocalOnlyIfVersionGreater, long timeToWaitForRemoteInMillis) throws RemoteException {
      Parcel continuationParcel = this.obtainData();
      ParcelWriter.writeStrongInterface(continuationParcel, provider);
      continuationParcel.writeString(name);
      continuationParcel.writeInt(forceLocalOnlyIfVersionGreater ? 1 : 0);
      // The wait time goes as a 64-bit long after the boolean-as-int flag, under code 7.
      continuationParcel.writeLong(timeToWaitForRemoteInMillis);
      return RemoteObjectReader.read(this.transactRemote(continuationParcel, 7));
   }
}
