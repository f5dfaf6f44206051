/*
 * Checks the loader proxies against one fake remote that answers both loader descriptors. The fake
 * records each code and the arguments it reads, and replies with an int or a binder by code, so
 * one list per loader proves the wire order of every call and how its reply is read.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.WrappedObjectBinder;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    /** The remote loader: records each call's code and arguments, replies 42 or the module. */
    private static Binder remote(String descriptor, Binder module, List<Object> received) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                received.add(code);
                // Code 6 carries no arguments; every other code carries a binder, a string and a
                // number.
                if (code != 6) {
                    received.add(data.readStrongBinder());
                    received.add(data.readString());
                    // Code 7 sends an int then a long, recorded as "int:long" so one entry holds
                    // both, e.g. false and 500L give "0:500".
                    received.add(code == 7 ? (Object) (data.readInt() + ":" + data.readLong()) : data.readInt());
                }
                reply.writeNoException();
                // && binds tighter than ||, so code 3 replies an int only under the descriptor
                // ending in IDynamiteLoader; the V2 descriptor does not end that way, so its code
                // 3 replies a binder.
                if (code == 3 && descriptor.endsWith("IDynamiteLoader") || code == 5 || code == 6) {
                    reply.writeInt(42);
                } else {
                    // Only code 2 returns the module; other binder replies are null.
                    reply.writeStrongBinder(code == 2 ? module : null);
                }
                return true;
            }
        };
    }

    @Test
    public void loaderProxiesWriteTheirArgumentsAndReadTheReplies() throws Exception {
        Binder module = new Binder();
        WrappedObjectBinder provider = new WrappedObjectBinder("context");
        List<Object> received = new ArrayList<>();
        Binder remote = remote("com.google.android.gms.dynamite.IDynamiteLoader", module, received);
        DynamiteLoader loader = new DynamiteLoader(remote);

        assertSame(module, loader.createContext(provider, "ads", 3).asBinder());
        assertEquals(42, loader.getLocalVersion(provider, "ads", true));
        assertNull(loader.createContextWithCache(provider, "ads", false, 500L));
        assertEquals(42, loader.getVersion());
        // Trace: createContext sends 2 with 3 and gets the module; getLocalVersion sends 3 with
        // true as 1 and gets 42; createContextWithCache sends 7 with "0:500" and gets null;
        // getVersion sends 6 alone and gets 42.
        assertEquals(List.of(2, provider, "ads", 3, 3, provider, "ads", 1, 7, provider, "ads", "0:500", 6), received);

        received.clear();
        DynamiteLoaderV2 v2 = new DynamiteLoaderV2(remote("com.google.android.gms.dynamite.IDynamiteLoaderV2", module, received));
        assertSame(module, v2.createContextV2Fallback(provider, "ads", 5, null).asBinder());
        // The remote reads only the first three arguments, so the trailing null does not appear in
        // the list.
        assertEquals(List.of(2, provider, "ads", 5), received);
        // The fixed loader answers from its constructor value without any remote or arguments.
        assertEquals(7, new FixedVersionLoader(7).getVersion(null, "any"));
    }
}
