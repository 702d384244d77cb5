/*
 * Passes the activity's intent extras to the block, and does nothing when there are no extras.
 */
package fenvetia.igstalk.mystalker.extensions

import android.app.Activity
import android.os.Bundle

fun Activity.bundle(delegate: (Bundle) -> Unit) {
    intent.extras?.let(delegate)
}
