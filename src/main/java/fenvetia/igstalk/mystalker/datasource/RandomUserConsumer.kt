package fenvetia.igstalk.mystalker.datasource

import io.reactivex.functions.Consumer
import fenvetia.igstalk.mystalker.model.randomUser.RandomUser

class RandomUserConsumer(private val function: (randomUser: RandomUser) -> Unit) : Consumer<Any> {
    override fun accept(o: Any) {
        // Unchecked cast: a non-RandomUser item throws ClassCastException, which RxJava routes to
        // onError.
        function(o as RandomUser)
    }
}
