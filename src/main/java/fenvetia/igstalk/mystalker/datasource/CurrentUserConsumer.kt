/*
 * Adapts a plain Kotlin callback into an RxJava Consumer so DataSource can hand current-user
 * results to its callers.
 */
package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.currentUser.CurrentUser

class CurrentUserConsumer(private val function: (currentUser: CurrentUser) -> Unit) : Consumer<CurrentUser> {
    override fun accept(currentUser: CurrentUser) {
        function(currentUser)
    }
}
