package webkit.compat

import android.content.Intent
import androidx.activity.n_2
import androidx.activity.result.ActivityResult
import contract.ResultContract

class IntentPassthroughContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: n_2, input: Intent): Intent {
        // The given intent is launched unchanged.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code and data are returned unchanged.
        return ActivityResult(resultCode, intent)
    }
}
