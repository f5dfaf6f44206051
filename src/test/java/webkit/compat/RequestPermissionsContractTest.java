/*
 * Checks the permission request contract. A granted permission is answered without launching
 * anything. Otherwise the request intent carries the permission under the AndroidX permissions
 * extra, and the result is read from the grant-results extra. The test also checks that the
 * passthrough contract hands back the intent it was given.
 */
package webkit.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionsContractTest {
    @Test
    public void grantedPermissionIsASynchronousResultElseTheResultIntentDecides() {
        Application app = RuntimeEnvironment.getApplication();
        RequestPermissionsContract contract = new RequestPermissionsContract();
        String permission = Manifest.permission.POST_NOTIFICATIONS;

        // The permission is not yet granted, so the result is null and the caller must launch
        // createIntent's request.
        assertNull(contract.getSynchronousResult(app, permission));
        assertArrayEquals(new String[] {permission},
                contract.createIntent(app, permission).getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        shadowOf(app).grantPermissions(permission);
        assertTrue(contract.getSynchronousResult(app, permission).getValue());

        Intent granted = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(contract.parseResult(Activity.RESULT_OK, granted));
        // A cancelled result reads as not granted even when the extra holds a grant.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, granted));
        assertFalse(contract.parseResult(Activity.RESULT_OK, new Intent().putExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {PackageManager.PERMISSION_DENIED})));
        // Intent does not override equals, so this passes only when createIntent returns the very
        // same intent object.
        assertEquals(granted, new IntentPassthroughContract().createIntent(app, granted));
    }
}
