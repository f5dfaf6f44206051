/*
 * Checks several ad-client binder pieces against fake Binders under Robolectric: the manager
 * creator proxy's argument order, stub and proxy lookup through asInterface, parcel round trips
 * through their creators, and DispatchRunnable's two forms. Each remote fake reads the data in the
 * exact order the proxy must write it, so any change to a write order shows up here as a wrong
 * value.
 */
package ads.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Tc;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.WrappedObject;
import wrapper.WrappedObjectBinder;

@RunWith(RobolectricTestRunner.class)
public class AdsClientIpcTest {
    @Test
    public void managerCreatorWritesItsArgumentsInOrderAndReturnsTheRepliedBinder() {
        WrappedObjectBinder wrapper = new WrappedObjectBinder("view");
        Binder adapterCreator = new Binder();
        Binder manager = new Binder();
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                received.add(code);
                // In one process readStrongBinder returns the very Binder object written, which is
                // why assertSame-style equality holds in the list below.
                received.add(data.readStrongBinder());
                // The 1 is the presence flag written before a non-null parcelable.
                received.add(data.readInt());
                // Skips the size parcel's first int.
                data.setDataPosition(data.dataPosition() + 4);
                // Java evaluates left to right, so readInt reads the body size first and
                // dataPosition is then just past it; adding the two jumps over the whole body.
                data.setDataPosition(data.readInt() + data.dataPosition());
                received.add(data.readString());
                received.add(data.readStrongBinder());
                received.add(data.readInt());
                received.add(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(manager);
                return true;
            }
        };
        // The lambda hands out adapterCreator, which the proxy sends as a binder.
        Tc creator = () -> adapterCreator;

        IBinder result = new AdManagerCreatorProxy(remote).createAdManager(wrapper, new AdSizeParcel(320, 50), "unit", creator, 7);

        assertSame(manager, result);
        // Expected order: code 2, the wrapper, the presence flag, the ad unit, the adapter
        // creator's binder, the value 242402000, then the last argument 7.
        assertEquals(List.of(2, wrapper, 1, "unit", adapterCreator, 242402000, 7), received);
    }

    @Test
    public void stubsAnswerTheirCodesAndProxyRemoteBinders() {
        MuteReasonStub stub = new MuteReasonStub("Seen too often", "r1");
        // The proxy drives real transactions into the stub, so these getters test both sides' code
        // numbers.
        MuteThisAdReason remote = new MuteThisAdReasonProxy(stub);
        assertEquals("Seen too often", remote.getReasonText());
        assertEquals("r1", remote.getReasonId());
        assertSame(stub, MuteReasonStub.asInterface(stub));
        // A plain Binder has no attached local interface, so asInterface must wrap it in a proxy.
        assertTrue(MuteReasonStub.asInterface(new Binder()) instanceof MuteThisAdReasonProxy);
        assertTrue(AdMetadataListenerStub.asInterface(new Binder()) instanceof AdMetadataListenerProxy);
        // A null binder yields null, not a proxy.
        assertNull(AdMetadataListenerStub.asInterface(null));
        // This subclass supplies only V3, returning false, so it is enough for the asInterface
        // check below.
        AdMetadataListenerStub listener = new AdMetadataListenerStub() {
            @Override
            protected boolean V3(int code, Parcel data, Parcel reply) {
                return false;
            }
        };
        assertSame(listener, AdMetadataListenerStub.asInterface(listener));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to 0 so the creator reads from where writing began.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Comparing marshalled bytes checks every written field, including those without getters.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void parcelsReadBackEqualThroughTheirCreators() {
        StringPairParcel pair = roundTrip(new StringPairParcel("k", null), StringPairParcel.CREATOR);
        assertEquals("k", pair.key);
        // A null value must come back as null, not as an empty string.
        assertNull(pair.value);
        VersionInfoParcel version = new VersionInfoParcel("afma", 242402, 3);
        assertArrayEquals(bytes(version), bytes(roundTrip(version, VersionInfoParcel.CREATOR)));
        Binder info = new Binder();
        ResponseInfoParcel error = roundTrip(new ResponseInfoParcel(3, "ads", "No fill",
                new ResponseInfoParcel(1, "net", "Timeout", null, null), info), ResponseInfoParcel.CREATOR);
        assertEquals(3, error.errorCode);
        assertEquals("No fill", error.message);
        assertSame(info, error.binder);
        // The cause's message comes from the inner parcel's "Timeout".
        assertEquals("Timeout", error.buildAdError().getCause().getMessage());
        // The binder passed in comes back wrapped as a ResponseInfoProxy when read through the
        // built response info.
        assertTrue(error.buildResponseInfo().getResponseInfo().getResponseInfo() instanceof ResponseInfoProxy);
    }

    @Test
    public void dispatchRunsTheRegistryOrTheHost() {
        ClientRegistry registry = ClientRegistry.getInstance();
        // The form given the registry, a context and 1 must leave the registry both initialized
        // and preloaded.
        new DispatchRunnable(registry, RuntimeEnvironment.getApplication(), 1).run();
        assertTrue(registry.isInitialized());
        assertTrue(registry.isPreloaded());
        List<WrappedObject> handed = new ArrayList<>();
        WrappedObjectBinder wrapped = new WrappedObjectBinder("ad");
        // The form given a host and a wrapped object must pass that exact object to handleWrapped.
        new DispatchRunnable(new ClientHost() {
            @Override
            public void handleWrapped(WrappedObject object) {
                handed.add(object);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        }, wrapped).run();
        assertEquals(List.of(wrapped), handed);
    }
}
