/*
 * Drives the sign-in callback stub directly through onTransact with hand-built parcels, and a
 * RemoteProxy against a fake service Binder. The first test covers a handled response, a
 * status-only call, an unknown code and trailing unread data; the second checks that each proxy
 * call sends the service token and its own code.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;

import clientapi.SignInClientCallbacks;
import signindata.SignInCallbacks;
import signindata.SignInResponse;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    /**
     * Combines the stub with both callback interfaces and records every response it is handed.
     */
    static final class Callbacks extends SignInCallbacksStub implements SignInCallbacks, SignInClientCallbacks {
        final List<SignInResponse> responses = new ArrayList<>();

        @Override
        public void handleSignInResponse(SignInResponse response) {
            responses.add(response);
        }
    }

    private static Parcel call(Object... values) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        for (Object value : values) {
            if (value instanceof Integer) {
                data.writeInt((Integer) value);
            } else {
                // Writes the 1 presence flag that precedes a non-null parcelable, matching what a
                // proxy would send.
                data.writeInt(1);
                ((android.os.Parcelable) value).writeToParcel(data, 0);
            }
        }
        // Rewinds so onTransact reads from the interface token onward.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void stubHandsOnTheResponseAndRejectsUnreadData() throws Exception {
        Callbacks callbacks = new Callbacks();
        Parcel reply = Parcel.obtain();

        // Code 8 carries a SignInResponse, which must reach handleSignInResponse intact.
        assertTrue(callbacks.onTransact(8, call(new SignInResponse(0, "driver@mail.example")), reply, 0));
        assertEquals("driver@mail.example", callbacks.responses.get(0).getAccountName());
        assertTrue(callbacks.onTransact(4, call(new Status(0, "ok", null)), reply, 0));
        // Code 5 is not handled, so onTransact returns false.
        assertFalse(callbacks.onTransact(5, call(), reply, 0));
        try {
            // The extra int 99 follows the status, so 4 bytes stay unread after the call.
            callbacks.onTransact(6, call(new Status(0, null, null), 99), reply, 0);
            fail();
        } catch (BadParcelableException expected) {
            // The message names exactly those 4 unread bytes.
            assertEquals("Parcel data not fully consumed, unread size: 4", expected.getMessage());
        }
    }

    @Test
    public void remoteProxySendsItsCallsWithTheToken() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                codes.add(code);
                // The oneway call may arrive without a reply parcel, so writing to it is guarded.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
        };
        // Given an empty body, presumably because RemoteProxy cannot be instantiated directly.
        RemoteProxy proxy = new RemoteProxy(remote, "com.google.android.gms.signin.internal.ISignInService") {
        };
        proxy.transactAndReadException(proxy.createRequestParcel());
        proxy.transactOneway(proxy.createRequestParcel());
        // The two calls arrive as codes 12 and 1 in the order they were made.
        assertEquals(List.of(12, 1), codes);
    }
}
