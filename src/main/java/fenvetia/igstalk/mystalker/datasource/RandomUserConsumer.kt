/*
 * Adapts a RandomUser callback into an RxJava Consumer that forwards each emitted RandomUser to it
 * unchanged.
 */
package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.randomUser.RandomUser

class RandomUserConsumer(private val function: (randomUser: RandomUser) -> Unit) : Consumer<RandomUser> {
    override fun accept(randomUser: RandomUser) {
        function(randomUser)
    }
}
