/*
 * Checks the app set id client two ways under Robolectric. Without Play Services the manager falls
 * back to a stored id that stays the same until an expiry pass drops it. With a fake service
 * Binder, the proxy sends a request and a callback binder, and the fake calls that binder back so
 * the callback completes the task.
 */
package appset.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {
    private static String idOf(Task task) {
        // Task results are delivered through the main looper, so it must run its queued work
        // before the task is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        return ((AppSetIdInfo) task.getResult()).getId();
    }

    @Test
    public void withoutPlayServicesTheFallbackStoreKeepsOneIdUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        AppSetIdManager manager = new AppSetIdManager(context);

        String first = idOf(manager.getAppSetIdInfo());
        assertEquals(first, idOf(manager.getAppSetIdInfo()));

        SharedPreferences storage = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        // Sets the last-use time 1 ms beyond LIFETIME_MILLIS; commit writes synchronously, so the
        // expiry task below sees it.
        storage.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - AppSetIdStore.LIFETIME_MILLIS - 1).commit();
        new AppSetIdExpiryTask((AppSetIdStore) AppSetIdStore.createFallback(context)).run();
        // Expiry removes both the id and its time stamp.
        assertFalse(storage.contains("app_set_id"));
        assertFalse(storage.contains("app_set_id_last_used_time"));
        // With the old id gone, the next request must yield a new one.
        assertNotEquals(first, idOf(manager.getAppSetIdInfo()));
    }

    @Test
    public void serviceProxyRequestsAndTheCallbackStubCompletesTheTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                assertEquals(1, code);
                // The 1 is the presence flag of the request parcel.
                assertEquals(1, data.readInt());
                // The request's two strings are read only to reach the callback binder behind
                // them.
                data.readString();
                data.readString();
                IBinder callback = data.readStrongBinder();
                Parcel result = Parcel.obtain();
                result.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                // Each parcelable in the callback call is preceded by a presence flag of 1.
                result.writeInt(1);
                new Status(0, null, null).writeToParcel(result, 0);
                result.writeInt(1);
                new e1.d_2("app-set-id", 2).writeToParcel(result, 0);
                // Calls the callback with code 1 and no reply, as a oneway call would arrive.
                callback.transact(1, result, null, 0);
                result.recycle();
                reply.writeNoException();
                return true;
            }
        };

        new AppSetServiceProxy(service).requestAppSetId(new e1.c_2(null, null), new AppSetIdCallbackImpl(source));

        assertEquals("app-set-id", idOf(source.getTask()));
        // The second value given to the result parcel comes back as the scope.
        assertEquals(2, ((AppSetIdInfo) source.getTask().getResult()).getScope());
    }
}
