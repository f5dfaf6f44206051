/*
 * Checks the advertising-id service's binder layer with Robolectric. The first test puts the proxy
 * from AdIdServiceStub.asInterface in front of a fake remote Binder that records each call and
 * answers it, proving which codes the three methods send and how the replies are read. The second
 * test proves that a local stub is handed back as itself rather than wrapped.
 */
package adid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdServiceProxyTest {
    @Test
    public void proxyCallsEachCodeAndReadsTheReplies() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<Integer> arguments = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the call unless the proxy wrote this descriptor first, so the test also
                // checks the interface token.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                codes.add(code);
                // Only calls that carry an argument leave data after the token; the rest read
                // nothing.
                if (data.dataAvail() > 0) {
                    arguments.add(data.readInt());
                }
                reply.writeNoException();
                // Code 1 replies with a string, code 2 with 1 (read as true) and every other code
                // with 0 (read as false).
                if (code == 1) {
                    reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                } else {
                    reply.writeInt(code == 2 ? 1 : 0);
                }
                return true;
            }
        };
        AdIdService service = AdIdServiceStub.asInterface(remote);

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", service.getAdId());
        assertTrue(service.isLimitAdTrackingEnabled());
        assertFalse(service.isTrackingOptedOut());
        // The three calls map to codes 1, 2 and 6 in the order they were made.
        assertEquals(List.of(1, 2, 6), codes);
        // Exactly one of the three calls writes an int argument, and its value is 1.
        assertEquals(List.of(1), arguments);
    }

    @Test
    public void stubHandsOutTheLocalServiceItself() {
        class LocalService extends AdIdServiceStub {
            LocalService() {
                // Attaching under the service descriptor is what lets asInterface find the local
                // object instead of creating a proxy.
                attachInterface(this, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            }

            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public String getAdId() {
                return "local";
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return false;
            }

            @Override
            public boolean isTrackingOptedOut() {
                return false;
            }
        }
        LocalService local = new LocalService();
        assertSame(local, AdIdServiceStub.asInterface(local));
    }
}
