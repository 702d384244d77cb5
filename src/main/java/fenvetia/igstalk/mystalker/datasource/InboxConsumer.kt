/*
 * Adapts a Messages callback into an RxJava Consumer, which DataSource subscribes with for inbox
 * results.
 */
package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.instagram.messages.Messages

class InboxConsumer(private val function: (inbox: Messages) -> Unit) : Consumer<Messages> {
    override fun accept(inbox: Messages) {
        function(inbox)
    }
}
