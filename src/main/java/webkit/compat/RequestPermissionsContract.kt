/*
 * Requests one runtime permission through the androidx permission-request action and reports the
 * outcome as a Boolean. The launcher first calls getSynchronousResult, which skips the request
 * when the permission is already held; otherwise it launches the Intent from createIntent, and
 * parseResult reads the grant array back.
 */
package webkit.compat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class RequestPermissionsContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    override fun getSynchronousResult(
        context: Context, input: String
    ): SynchronousResult<Boolean>? {
        return if (ContextCompat.checkSelfPermission(
                context, input
            ) == PackageManager.PERMISSION_GRANTED
        ) SynchronousResult(true) else null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Boolean {
        // A cancelled request or missing result data counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // Only one permission is requested, so any() is true exactly when that single entry is
        // granted.
        return grantResults != null && grantResults.any {
            it == PackageManager.PERMISSION_GRANTED
        }
    }
}
