package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.messages.Messages

class InboxConsumer(private val function: (inbox: Messages) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        // Unchecked cast: a non-Messages item throws ClassCastException, which RxJava routes to
        // onError.
        function(o as Messages)
    }
}
