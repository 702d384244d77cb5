/*
 * Logs a remote-config fetch at debug level: the result on success, the exception otherwise.
 */
package fenvetia.igstalk.mystalker.ui.launch

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object RemoteConfigCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // result is read only on success, the one case where Task allows it.
        if (task.isSuccessful) {
            Log.d("RemoteConfig", "Config params updated: " + task.result)
        } else {
            Log.d("RemoteConfig", "Fetch failed", task.exception)
        }
    }
}
