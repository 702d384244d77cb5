package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.currentUser.CurrentUser

class CurrentUserConsumer(private val function: (currentUser: CurrentUser) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        // Unchecked cast: a non-CurrentUser item throws ClassCastException, which RxJava routes to
        // onError.
        function(o as CurrentUser)
    }
}
